/*
 * One detail row pairing shoper and shop ids and names with an order price and count.
 */
package com.daltetix.chadaoforandroid.bean;

public class AchieveDetailArrBean {
    public String shoper_id;
    public String shoper_name;
    public String shop_id;
    public String shop_name;
    public String order_price;
    public String order_sum;
}
