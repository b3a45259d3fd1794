/*
 * Extends CommonOBJ with one page of StockPartListBean stock entries.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

/**
 * 类说明: 库存分页
 */

public class StockPartBean extends CommonOBJ {
    public List<StockPartListBean> list;

}
