/*
 * One stock movement record. Every field, ids and the type code included, is kept as a string, so
 * callers must parse any value they compare numerically.
 */
package com.daltetix.chadaoforandroid.bean;

public class InOutInventoryChildBean {

    /**
     * stock_member_name :
     * stock_sn : SK201906270031807362
     * stock_id : 31
     * stock_add_time : 2019-06-27 20:11:56
     * stock_type : 3
     * stock_managers :
     * yjb_stockid : 25
     */

    public String stock_member_name;
    public String stock_sn;
    public String stock_id;
    public String stock_add_time;
    public String stock_type;
    public String stock_managers;
    public String yjb_stockid;
}
