/*
 * Holds one message record, with its sender, recipient, order and state fields all kept as
 * strings.
 */
package com.daltetix.chadaoforandroid.bean;

public class OrderMsgListBean {

    /**
     * message_id : 614
     * from_member_id : 0
     * from_member_name : 系统消息
     * to_member_id : 301195
     * to_member_name :
     * store_id : 0
     * shop_id : 3
     * from_shop_id : 0
     * to_shop_id : 3
     * msg_type : 4
     * message_title : 协同提成通知
     * message_body : 您有新的提成信息，请登录APP查看。
     * order_id : 269495
     * order_sn : 1908260514170049
     * message_time : 1566802130
     * message_open : 1
     * message_ifstore : 1
     * del_member_id : 0
     * message_state : 0
     * image : 1
     * message_update_time : 1566802131
     * image_url :
     */

    public String message_id;
    public String from_member_id;
    public String from_member_name;
    public String to_member_id;
    public String to_member_name;
    public String store_id;
    public String from_shop_id;
    public String to_shop_id;
    public String message_type;
    public String message_title;
    public String message_body;
    /**
     * order_id and order_sn are separate values; in the sample they differ.
     */
    public String order_id;
    public String order_sn;
    /**
     * message_time and message_update_time are raw strings; any conversion to a number or date
     * happens outside this class.
     */
    public String message_time;
    public String message_ismore;
    public String message_open;
    public String del_member_id;
    public String message_state;
    public String image;
    public String message_update_time;
    public String image_url;
    public String message_parent_id;
    public String read_member_id;

}
