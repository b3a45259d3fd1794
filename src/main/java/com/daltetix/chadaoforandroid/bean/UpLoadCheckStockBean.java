/*
 * Pairs goods_id with goods_storage, plus an optional work string.
 */
package com.daltetix.chadaoforandroid.bean;

/**
 * 盘点入库
 */

public class UpLoadCheckStockBean {
    public String goods_id;
    public String goods_storage;
    /**
     * 如果当前状态为撤柜就需要加入此字段
     */
    public String work;

}
