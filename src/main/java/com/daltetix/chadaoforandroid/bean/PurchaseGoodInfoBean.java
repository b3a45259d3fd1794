/*
 * Holds a goods detail record: a list of GoodInfoListBean entries plus common id, name, two
 * starting quantity and price pairs, prices, freight and area text, all as strings.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class PurchaseGoodInfoBean {


    /**
     * goods_name : Apple iPhoneX AG玻璃 国行版 256G版 银色 移动联通电信4G手机全网三网4G学习型通用版 256G版 银色
     * goods_salenum : 初始销量
     */

    public List<GoodInfoListBean> list;
    public String goods_commonid;
    public String goods_name;
    public String start_num;
    public String start_price;
    public String start_num1;
    public String start_price1;
    public String goods_salenum;
    public String price;
    public String marketprice;
    public String goods_body_url;
    public String freight;
    public String stat;
    public String area_info;
}
