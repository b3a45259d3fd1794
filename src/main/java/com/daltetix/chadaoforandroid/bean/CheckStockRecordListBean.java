/*
 * Holds one stock-check record's managers, add time and serial, all as strings.
 */
package com.daltetix.chadaoforandroid.bean;

public class CheckStockRecordListBean {
    public String check_managers;
    public String check_add_time;
    public String check_sn;
}
