/*
 * One transferred goods line: name, serial and storage count as strings.
 */
package com.daltetix.chadaoforandroid.bean;

public class AllotStockDetailList {

    public String goods_name;
    public String goods_serial;
    public String goods_storage;

}
