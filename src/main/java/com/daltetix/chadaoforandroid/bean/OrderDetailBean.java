/*
 * Holds one order's header fields as strings and its line items as a list of OrderGoodsBean.
 * Amounts such as order_amount arrive as decimal text like 98.00, so they need parsing before
 * arithmetic.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class OrderDetailBean {

    /**
     * order_id : 289751
     * order_sn : 1909100233552695
     * pay_sn : 1909100231803741
     * order_type : 1
     * goods_count : 1
     * order_amount : 98.00
     * shipping_fee : 0.00
     * payment_time : 2019-09-10 14:33:32
     * payment_code : offline
     * refund_state : 0
     * evaluation_state : 0
     * order_states : 40
     * store_id : 361878
     * store_name :
     */

    public String order_id;
    public String order_sn;
    public String pay_sn;
    public String order_type;
    public String goods_count;
    public String order_amount;
    public String pay_amount;
    public String shipping_fee;
    public String payment_time;
    public String payment_code;
    public String refund_state;
    public String evaluation_state;
    public String store_id;
    public String store_name;
    public String shop_id;
    public String add_time;
    public String state_desc;
    /**
     * The order's items; each one is Parcelable, so a single item can be handed to another
     * component.
     */
    public List<OrderGoodsBean> extend_order_goods;
}
