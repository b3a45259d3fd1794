/*
 * Cart-add response that extends CommonOBJ with a single goods_list object.
 */
package com.daltetix.chadaoforandroid.bean;

public class AddShopCarBean extends CommonOBJ {
    public AddShopGoodsListBean goods_list;
}
