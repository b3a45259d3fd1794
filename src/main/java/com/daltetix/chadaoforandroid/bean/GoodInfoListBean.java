/*
 * Price and stock for one goods item, with b_price, start_num and start_price fields plus a
 * parallel set suffixed 1, all held as strings.
 */
package com.daltetix.chadaoforandroid.bean;

public class GoodInfoListBean {

    public String store_id;
    public String goods_id;
    public String goods_price;
    public String goods_storage;
    public String goods_spec;
    public String b_price;
    public String start_num;
    public String start_price;
    public String b_price1;
    public String start_num1;
    public String start_price1;
}
