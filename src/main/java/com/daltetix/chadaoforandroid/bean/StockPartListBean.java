/*
 * One stock entry in a paged list; all six fields are strings, stock_add_time included, so any
 * time formatting is left to the caller.
 */
package com.daltetix.chadaoforandroid.bean;

public class StockPartListBean {
    /**
     * stock_id : 14269
     * stock_sn : ST1514517668_0072
     * stock_type : 1
     * stock_managers :
     * stock_member_name : sdfsdfs
     * stock_add_time : 1514517669
     */

    public String stock_id;
    public String stock_sn;
    public String stock_type;
    public String stock_managers;
    public String stock_member_name;
    public String stock_add_time;
}
