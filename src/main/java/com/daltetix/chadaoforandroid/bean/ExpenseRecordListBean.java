/*
 * Holds one record row's amount, type, add time, refund state, order id and serial.
 */
package com.daltetix.chadaoforandroid.bean;

public class ExpenseRecordListBean {
    public String order_amount;
    public String order_type;
    public String add_time;
    public String refund_state;
    public String order_id;
    public String order_sn;
}
