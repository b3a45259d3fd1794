/*
 * Holds goods_name as a list of plain strings rather than objects.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class PurchaseGoodSearchBean {

    public List<String> goods_name;
}
