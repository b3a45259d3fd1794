/*
 * Extends CommonOBJ with a time_name label and the ContrastListBean rows compared per shop.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

/**
 * 类说明: 门店对比
 */

public class StoreContrastBean extends CommonOBJ {

    /**
     * time_name : 本周
     * shop_list : [{"scount":"0","mcount":"0","shop_name":"测试商家","amount":"0.00"}]
     */
    public String time_name;
    public List<ContrastListBean> shop_list;
}
