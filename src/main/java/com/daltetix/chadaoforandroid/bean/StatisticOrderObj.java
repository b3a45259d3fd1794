/*
 * Extends CommonOBJ with three total strings (all, up, now) and a list of OrderQueryBean rows.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

/**
 * 类说明: 统计订单数据
 */

public class StatisticOrderObj extends CommonOBJ {

    /**
     * all : 3800271.60
     * up : 3390351.08
     * list : []
     * now : 2139057.36
     */
    public String all;
    public String up;
    public String now;
    public List<OrderQueryBean> list;

}
