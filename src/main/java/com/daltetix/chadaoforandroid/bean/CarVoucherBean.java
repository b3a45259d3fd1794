/*
 * Holds one promotional goods entry as strings: ids, names, price, discount, storage, two image
 * fields and a goods link, plus mansong_id and rule_id.
 */
package com.daltetix.chadaoforandroid.bean;

public class CarVoucherBean {
    public String goods_id;
    public String title;
    public String mansong_goods_name;
    public String price;
    public String discount;
    public String goods_image;
    public String goods_storage;
    public String mansong_id;
    public String rule_id;
    public String goods_image_url;
    public String goods_url;
}
