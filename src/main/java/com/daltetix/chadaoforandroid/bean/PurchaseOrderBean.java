/*
 * Wraps the order_list array of OrderDetailBean entries and has no other fields.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class PurchaseOrderBean{
    public List<OrderDetailBean> order_list;
}
