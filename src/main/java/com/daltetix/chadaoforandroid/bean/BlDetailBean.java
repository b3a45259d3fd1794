/*
 * Holds an event's purchase count, price, id and name together with its goods list.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class BlDetailBean {
    public String num;//购买数量
    public String event_price;
    public String event_id;
    public String event_name;
    public List<RecDetailGoodBean> goods_list;
}
