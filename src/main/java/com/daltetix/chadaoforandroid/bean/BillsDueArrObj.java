/*
 * Holds one order row's serial, time, amount, id, type and refund state as strings.
 */
package com.daltetix.chadaoforandroid.bean;

public class BillsDueArrObj {
    public String order_sn;
    public String add_time;
    public String order_amount;
    public String order_id;
    public String order_type;
    public String refund_state;
}
