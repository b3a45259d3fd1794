/*
 * Carries a PurchaseRuleBean and the PurchaseHomeDetailBean modules in index_order, on top of
 * CommonOBJ.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

/**
 * 采购页首页数据
 */
public class PurchaseHomeBean extends CommonOBJ {

    public PurchaseRuleBean rule;
    public List<PurchaseHomeDetailBean> index_order;

}
