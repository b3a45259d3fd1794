/*
 * Holds one refund record's header and the list of goods it covers.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class OrderReturnBean {

    /**
     * refund_sn : 2018081006525296945　
     * add_time : 2018-08-10 14:52:52
     * refund_type : 2
     * amount : 10
     */

    public String refund_sn;
    public String add_time;
    public String refund_type;
    public String amount;

    /**
     * One OrderReturnGoodBean per returned item.
     */
    public List<OrderReturnGoodBean> list;


}
