/*
 * Extends CommonOBJ with a monarr string list and sorted StatisticStockGoodsObj rows.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

/**
 * 类说明: 库存商品排序返回
 */

public class StockSortBean extends CommonOBJ {
    public List<String> monarr;
    public List<StatisticStockGoodsObj> goods_list;
}
