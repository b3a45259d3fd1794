/*
 * Extends CommonOBJ with class_list, a list of PurchaseGoodClassBean category entries.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class GoodClassDetailBean extends CommonOBJ {

    public List<PurchaseGoodClassBean> class_list;
}
