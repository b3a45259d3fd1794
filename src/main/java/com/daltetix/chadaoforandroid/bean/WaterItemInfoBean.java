/*
 * Holds one record from a WaterInfoBean group's inner list; every field, including type, stays a
 * string.
 */
package com.daltetix.chadaoforandroid.bean;

public class WaterItemInfoBean {
    public String lg_id;//:"63",
    public String lg_add_time;//:"2019-06-05 11:35:17",
    public String lg_money;//:"10.00",
    public String lg_shop_id;//:"5",
    public String lg_type;//:"dp",
    public String order_type;//:"
    public String type;//":"1",
    public String lg_order_id;//":"1",
    public String image;
}
