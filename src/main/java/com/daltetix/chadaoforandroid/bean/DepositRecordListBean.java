/*
 * Holds one record's amount and id as strings, with its name, week, time and payment text.
 */
package com.daltetix.chadaoforandroid.bean;

public class DepositRecordListBean {
    public String pdc_amount;//8.00,
    public String pdc_id;//3,
    public String name;
    public String week;
    public String time;
    public String pdc_payment_text;
}
