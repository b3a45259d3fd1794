/*
 * Holds one collected goods entry's ids, names, prices, store, address, sales and storage as
 * strings; isSelect defaults to false.
 */
package com.daltetix.chadaoforandroid.bean;

public class CollectGoodBean {
    public String goods_image;
    public String fav_id;
    public String goods_id;
    public String goods_name;
    public String goods_price;
    public String goods_promotion_price;
    public String goods_marketprice;
    public String store_id;
    public String store_name;
    public String address;
    public String salenum;
    public String goods_storage;
    public String price;
    public boolean isSelect;
}
