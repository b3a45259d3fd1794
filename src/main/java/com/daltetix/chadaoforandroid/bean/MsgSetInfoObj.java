/*
 * Holds the list of message-template settings, one MsgTplListBean per template code, each with a
 * readable name and two switches kept as strings. SubMsgTplListBean declares the same code and
 * switch fields, without a name.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class MsgSetInfoObj {


    /**
     * msg_tpl_list : [{"smt_code":"buyer_new_order_msg","smt_name":"[买家]新订单通知","sms_short_switch":"1","sms_message_switch":"1","sub_msg_tpl_list":[]},{"smt_code":"buyer_cancel_order_msg","smt_name":"[买家]订单取消通知","sms_short_switch":"1","sms_message_switch":"1","sub_msg_tpl_list":[]},{"smt_code":"account_drawcash_msg","smt_name":"提现成功通知","sms_short_switch":"0","sms_message_switch":"1","sub_msg_tpl_list":[]},{"smt_code":"make_income_msg","smt_name":"余额变更通知","sms_short_switch":"0","sms_message_switch":"1","sub_msg_tpl_list":[]},{"smt_code":"express_msg","smt_name":"发货通知","sms_short_switch":"1","sms_message_switch":"1","sub_msg_tpl_list":[]},{"smt_code":"refund_return_msg","smt_name":"订单退款通知","sms_short_switch":"1","sms_message_switch":"1","sub_msg_tpl_list":[]},{"smt_code":"refund_logistics_msg","smt_name":"买家退货完成通知","sms_short_switch":"1","sms_message_switch":"1","sub_msg_tpl_list":[]},{"smt_code":"refund_close_msg","smt_name":"订单退款关闭","sms_short_switch":"1","sms_message_switch":"1","sub_msg_tpl_list":[]},{"smt_code":"buyer_arrival_msg","smt_name":"买家已提货完成通知","sms_short_switch":"0","sms_message_switch":"1","sub_msg_tpl_list":[]},{"smt_code":"buyer_bundling_order_msg","smt_name":"组合销售拆单通知","sms_short_switch":"1","sms_message_switch":"1","sub_msg_tpl_list":[]}]
     */


    public List<MsgTplListBean> msg_tpl_list;

    /**
     * Has the same three fields as MsgSetTp.
     */
    public static class SubMsgTplListBean {
        public String smt_code;
        public String sms_short_switch;
        public String sms_message_switch;
    }

    /**
     * smt_code identifies the template and smt_name is its readable name.
     */
    public static class MsgTplListBean {
        /**
         * smt_code : buyer_new_order_msg
         * smt_name : [买家]新订单通知
         * sms_short_switch : 1
         * sms_message_switch : 1
         */

        public String smt_code;
        public String smt_name;
        /**
         * Switches are strings that are "1" or "0" in the sample data, so compare them with equals
         * rather than treating them as booleans.
         */
        public String sms_short_switch;
        public String sms_message_switch;
    }
}
