/*
 * Flat holder of one account or order record: amounts, times and identifiers are all strings, with
 * state as the only int field, and together lists the sharing entries.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class StateAccInfo {
    public int state;

    public String card;
    public String order_amount;
    public String order_sn;
    public String order_type;
    public String shop_id;
    public String payment_shoper;
    public String refund_time;
    public String order_id;
    public String remark;
    public String payment_time;
    public String shoper_id;
    public String suda_type;
    public String add_time;
    public String sorser_id;
    public String goods_total;
    public String refund_state;
    public String payment_name;
    public String shop_name;
    public String goods_amount;
    public String pay_sn;
    public String is_admin;
    public String payment_code;

    public String shop_dis;
    //会员名称为订单绑定会员名称
    public String shoper_name;
    //购买员工名称在购物车页面查询
    public String sorser_name;

    public String integral_amount;
    public String integral;

    /**
     * Each TogetherInfoBean entry carries a sorser_id, scale, price and name.
     */
    public List<TogetherInfoBean> together;
}
