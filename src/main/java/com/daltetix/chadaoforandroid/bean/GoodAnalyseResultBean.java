/*
 * Goods analysis result with two StatisticStockGoodsObj lists, goods_list and list, plus amount,
 * count, quantity, time and price totals as strings.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class GoodAnalyseResultBean {
    public List<StatisticStockGoodsObj> goods_list;

    public List<StatisticStockGoodsObj> list;
    public String goods_amount;
    public String count;
    public String goods_num;
    public String time;
    public String order_price;
    public String sum;
}
