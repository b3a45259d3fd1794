/*
 * Four rule values, each held as a string rather than a number, so checks against them compare
 * text.
 */
package com.daltetix.chadaoforandroid.bean;

/**
 * 采购首页的规则
 */
public class PurchaseRuleBean {
    /**
     * c_pending_state : 0
     * c_id : 15
     * shop_auth : 1
     * shop_order_goods : 0
     */

    public String c_pending_state;
    public String c_id;
    public String shop_auth;
    public String shop_order_goods;
}
