/*
 * One record whose amount, payment time, name, id and week are all kept as strings.
 */
package com.daltetix.chadaoforandroid.bean;

public class RechargeRecordListBean {
    public String pdr_payment_time;
    public String pdr_amount;
    public String pdr_payment_name;
    public String pdr_id;
    public String week;
}
