package com.daltetix.chadaoforandroid.bean;

import java.util.List;

/**
 * List of period totals under the "datas" key.
 */
public class OrderStaticBean {


    /**
     * year : 全部
     * count : 23
     * amount : 230
     */

    public List<OrderQueryBean> datas;
}
