/*
 * Names one gift item and its quantity, both as strings.
 */
package com.daltetix.chadaoforandroid.bean;

public class PurchaseGiftBean {

    public String goods_name;
    public String goods_num;
}
