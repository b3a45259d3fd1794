/*
 * One goods line of a stock detail; every field, storage and remark included, is a string.
 */
package com.daltetix.chadaoforandroid.bean;

public class StockSnDetailListBean {
    /**
     * goods_id : 1467
     * goods_name : 20180104测试商品
     * goods_storage : 12
     * remark : 22152.00
     * goods_serial : ssssss
     */

    public String goods_id;
    public String goods_name;
    public String goods_image;
    public String goods_storage;
    public String remark;
    public String goods_serial;
}
