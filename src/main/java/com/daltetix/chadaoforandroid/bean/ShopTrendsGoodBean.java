/*
 * The goods snapshot nested in ShopTrendsListBean.strace_goodsdata. Every field, including
 * is_favorites and goods_price, is a string, so flag checks compare text.
 */
package com.daltetix.chadaoforandroid.bean;

public class ShopTrendsGoodBean {

    /**
     * stat : 1
     * goods_image : tuoyuan1_2019021510120_thumb.png
     * goods_id : 1016
     * store_id : 10699
     * goods_name : 单色配色版
     * is_favorites : 0
     * goods_price : 0.01
     * goods_freight : 0.00
     */

    public String stat;
    public String goods_image;
    public String goods_id;
    public String store_id;
    public String goods_name;
    public String is_favorites;
    public String goods_price;
    public String goods_freight;
}
