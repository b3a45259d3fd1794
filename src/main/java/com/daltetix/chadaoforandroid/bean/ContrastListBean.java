/*
 * Holds one shop's comparison figures, such as amounts, count, average, order counts, deeds, rate
 * and balance, all as strings.
 */
package com.daltetix.chadaoforandroid.bean;

public class ContrastListBean {
    public String amounts;
    public String shop_id;
    public String goods_amount;
    public String count;
    public String shop_name;
    public String avg;
    public String cardOrder;
    public String retailOrder;
    public String deeds;
    public String rate;
    public String balance_amount;
}
