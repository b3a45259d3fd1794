/*
 * Holds the message_array list of OrderMsgListBean entries.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class OrderMsgBean {

    public List<OrderMsgListBean> message_array;
}
