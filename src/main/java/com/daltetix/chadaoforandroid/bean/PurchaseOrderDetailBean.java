/*
 * Order detail held in a single order_info object. OrderInfoBean mixes amounts and states with
 * nested shipping and express data, and with lists of deliveries, goods and zengpin entries.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class PurchaseOrderDetailBean{
    public OrderInfoBean order_info;

    /**
     * Most amounts and times are strings, so arithmetic or comparison must parse them first. Only
     * evaluation_state, order_state, goods_count, num and order_confirm_day are typed int.
     */
    public static class OrderInfoBean {

        public String order_id;
        public String order_sn;
        public String c_id;
        public String pay_sn;
        public String store_id;
        public String buyer_id;
        public String buyer_name;
        public String buyer_email;
        public String add_time;
        public String payment_code;
        public String finnshed_time;
        public String goods_amount;
        public String order_amount;
        public String rcb_amount;
        public String pd_amount;
        public String shipping_fee;
        /**
         * These two states are int, unlike refund_state and lock_state, so an object that never
         * sets them holds 0.
         */
        public int evaluation_state;
        public int order_state;
        public String refund_state;
        public String lock_state;
        public String delete_state;
        public String refund_amount;
        public String delay_time;
        public String order_from;
        public String shipping_code;
        public String order_type;
        public String shop_id;
        public String u_id;
        public String u_name;
        public String invoice;
        public String store_name;
        public ExtendOrderCommonBean extend_order_common;
        public ExpressInfoBean express_info;
        public String goods_image;
        public String state_desc;
        public String payment_name;
        /**
         * store_phone, and store_member_id further down, are typed Object, so their values must be
         * checked or cast before use as text or numbers.
         */
        public Object store_phone;
        public int goods_count;
        public List<DeliverBean> deliver;
        public int num;
        public List<PurchaseGoodBean> goods_list;
        public List<PurchaseGiftBean> zengpin_list;

        //额外增加
        public String real_pay_amount;
        public String price_remark;
        public String order_message;
        /**
         * deliver_1 through deliver_5 are five separate strings, independent of the deliver list
         * above.
         */
        public String deliver_1;
        public String deliver_2;
        public String deliver_3;
        public String deliver_4;
        public String deliver_5;
        public String payment;
        public String name;
        public String reciver_addr;
        public String reciver_phone;
        public String reciver_name;
        public String shipping_time;
        public Object store_member_id;
        public String store_shipping;
        public int order_confirm_day;
        public String is_zengpin;
        public String payment_time;
        public String shoper_id;


    }
}
