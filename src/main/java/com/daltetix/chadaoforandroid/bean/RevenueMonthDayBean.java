/*
 * Keeps time, total and times; the week key in the sample has no field here.
 */
package com.daltetix.chadaoforandroid.bean;

public class RevenueMonthDayBean {
    public String time;
    public String total;
    public String times;
}
