/*
 * Row of stock statistics for one good. Every field is a String, prices and counts included, so
 * numeric work needs parsing first; goods_name and good_name, and image and goods_image, are
 * distinct fields.
 */
package com.daltetix.chadaoforandroid.bean;

/**
 * 类说明: 库存统计入库商品数据
 */

public class StatisticStockGoodsObj {
    /**
     * goods_id : 1467
     * cg_id : 14199
     * good_name : 测试商品
     * goods_name : 20180104测试商品
     * goods_num : 94
     * goods_pay_price : 22.50
     * goods_sales : 53
     * goods_saleroom : 1192.5
     * storage_worth : 1872
     * goods_storage : 75
     */

    public String goods_id;
    public String cg_id;
    public String good_name;
    public String goods_name;
    public String goods_num;
    public String goods_pay_price;
    public String image;
    public String goods_image;
    public String goods_sales;
    public String goods_saleroom;
    public String storage_worth;
    public String goods_storage;

    public String sales;
    public String total;
    public String day;


}
