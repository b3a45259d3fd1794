/*
 * Holds one delivery's states, times, explanation, express fields and shipping code with its
 * delivered goods.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class DeliverBean {

    public String state_time;
    public String degree;
    /**
     * state is an int that reads as 0 when the data leaves it out; delivery_state is a separate
     * string.
     */
    public int state;
    public String e_name;
    public String delivery_state;
    public String shipping_time;
    public String deliver_explain;
    public String shipping_code;
    public String shipping_express_id;
    public String delivery_time;

    public List<DeliverGoodBean> goods_list;
}
