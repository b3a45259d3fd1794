/*
 * Flat holder for an entry inside a home module. The title and image, goods, and article fields
 * all sit in one class, so a single list type can hold entries for any module.
 */
package com.daltetix.chadaoforandroid.bean;

public class PurchaseHomeItemBean {
    public String title;
    public String image;
    public String type;
    public String address;
    public String data;

    public String goods_name;
    public String goods_id;
    public String stat;
    public String price;
    public String goods_commonid;
    public String gc_id;
    public String marketprice;
    public String salenum;

    public String article_title;
    public String article_id;

    public String goods_image;

    public String article_url;

    public String name;
}
