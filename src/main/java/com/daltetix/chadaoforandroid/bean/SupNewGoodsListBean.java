/*
 * Groups PurchaseClassGoodGroomBean goods under one time label string.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

/**
 * 供货商新货首页子列表集合
 */

public class SupNewGoodsListBean {
    public String time;
    public List<PurchaseClassGoodGroomBean> goods_list;
}
