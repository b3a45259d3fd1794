/*
 * One member's stock value row; balance and total are held as decimal strings.
 */
package com.daltetix.chadaoforandroid.bean;

/**
 * 类说明: 员工库存价值list
 */

public class StatisticStockValueMemberBean {
    /**
     * id : 15025
     * balance : 57580.39
     * total : 0.68
     */

    public String id;
    public String member_name;
    public String balance;
    public String total;
}
