/*
 * One cross-month merge record; every field, is_delete included, is a string.
 */
package com.daltetix.chadaoforandroid.bean;

public class AcrossMonthResultBean {
    public String time1;
    public String time2;
    public String merge_id;
    public String is_delete;
    public String start_time;
}
