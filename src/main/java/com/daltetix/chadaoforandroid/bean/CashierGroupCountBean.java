/*
 * Holds a cashier goods group's name and its selected count, both as strings.
 */
package com.daltetix.chadaoforandroid.bean;

/**
 * 收银商品分组及分组内已选数量
 */
public class CashierGroupCountBean {
    public String groupName;

    public String groupCount;
}
