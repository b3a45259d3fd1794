/*
 * Pairs a good id with its stock quantity, both as strings.
 */
package com.daltetix.chadaoforandroid.bean;

/**
 * 初始化异常类型入库
 */

public class StockAbortBean {
    public String goodId;
    public String goodStock;

}
