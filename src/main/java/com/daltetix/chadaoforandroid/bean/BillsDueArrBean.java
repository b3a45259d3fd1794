/*
 * Holds one order row as strings; the int state marks whether the row counts toward the current
 * total or the historical total.
 */
package com.daltetix.chadaoforandroid.bean;

public class BillsDueArrBean {
    public String add_time;
    public String order_amount;
    public String order_id;
    public String order_type;
    public String order_name;
    public String refund_state;
    public String week;
    public String together;
    public int state;//1 本期总额  0历史总额
}
