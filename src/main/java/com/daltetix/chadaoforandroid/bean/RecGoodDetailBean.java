/*
 * Wraps a single goods_info object of type RecGoodInfoObj; the sample above shows it carrying
 * price, storage, serial and an image list.
 */
package com.daltetix.chadaoforandroid.bean;

public class RecGoodDetailBean {


    /**
     * goods_info : {"goods_name":"豆腐板","goods_id":"291","price":"25.525","goods_image":"0003_ab7e1cf3e81faf4b9a992b6812fc1cde_n.jpg","good_class_name":"","good_class_id":"0","goods_storage":"990","goods_class_name":"","shop_name":"发的发的","goods_serial":"GCHANDAP03280926136","good_name":"豆腐板1","c_id":"1","cg_id":"0","image":["0019_ef4a0d90dc7ba2d83d45053aad442993_c.jpg"],"goods_price":"25.525"}
     */

    public RecGoodInfoObj goods_info;
}
