/*
 * Extends CommonOBJ, so it also carries data and error strings, and adds a total, monarr strings
 * and three statistic lists.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class CashStatisticBean extends CommonOBJ {
    public String total;
    public List<String> monarr;
    public List<OrderStatBean> order_stat;
    public List<OrderTypeBean> order_type;
    public List<OrderStatBean> class_stat;//商品分类对比
}
