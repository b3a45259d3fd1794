/*
 * Wraps goods_list, which holds ShopTrendsListBean entries rather than goods beans.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class ShopTrendsBean {
    public List<ShopTrendsListBean> goods_list;
}
