package com.daltetix.chadaoforandroid.bean;

/**
 * 类说明: 库存商品信息根 用于goods_info
 */

public class StockGoodObj {
    /**
     * Wrapper matching the goods_info key of the response.
     */
    public StockGoodInfo goods_info;
}
