/*
 * Holds the goods_list of PurchaseClassGoodGroomBean entries.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class PurchaseClassGoodBean {

    public List<PurchaseClassGoodGroomBean> goods_list;
}
