/*
 * A mansong rule entry with its goods: rule and goods ids, title, discount, price, stock and image
 * fields, all kept as strings.
 */
package com.daltetix.chadaoforandroid.bean;

public class FullDeliveryBean {
    public String mansong_goods_name;
    public String goods_id;
    public String rule_id;
    public String goods_image;
    public String title;
    public String discount;
    public String goods_image_url;
    public String price;
    public String goods_url;
    public String goods_storage;
    public String mansong_id;

}
