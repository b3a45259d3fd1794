/*
 * Holds an order id, a store id and a promotion info string.
 */
package com.daltetix.chadaoforandroid.bean;

public class ExtendOrderCommonBean {
    public String order_id;
    public String store_id;
    public String promotion_info;
}
