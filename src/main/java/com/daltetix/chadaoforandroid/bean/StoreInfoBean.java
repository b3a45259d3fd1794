/*
 * Holds the shop_list of StoreAllBean entries.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

/**
 * 切换店铺 用于Info
 */

public class StoreInfoBean {

    public List<StoreAllBean> shop_list;
}
