/*
 * Holds goods_list, a list of SupNewGoodsListBean time groups.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

/**
 * 供货商新货
 */

public class SupplierNewGoodBean {
    public List<SupNewGoodsListBean> goods_list;
}
