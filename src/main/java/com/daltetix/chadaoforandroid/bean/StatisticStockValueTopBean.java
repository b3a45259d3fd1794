/*
 * Summary line for the stock-value page; count, month_balance, moneys and avg are all kept as
 * strings.
 */
package com.daltetix.chadaoforandroid.bean;

/**
 * 类说明: 员工库存价值statics
 */

public class StatisticStockValueTopBean {
    /**
     * count : 117
     * month_balance : 339147.83
     * moneys : 1.26
     * avg : 2898.70
     */

    public String count;
    public String month_balance;
    public String moneys;
    public String avg;
}
