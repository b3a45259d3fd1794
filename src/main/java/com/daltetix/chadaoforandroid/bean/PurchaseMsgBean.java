/*
 * Message summary in three parts: one order message, one proclamation, and one StoreListMagBean
 * per entry in store_list. Every field in the nested classes is a string.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class PurchaseMsgBean extends CommonOBJ {

    public OrderMessageBean order_message;
    public ProclamationBean proclamation;
    public List<StoreListMagBean> store_list;

    /**
     * newnum is kept as a string, so callers must parse it before counting.
     */
    public static class OrderMessageBean {
        /**
         * title :
         * body :
         * time : 1612339722
         * newnum : 1
         */

        public String title;
        public String body;
        public String time;
        public String newnum;
    }

    public static class ProclamationBean {
        /**
         * title : 最新消息公布
         * body : 自i克凡浏览器ivfbutbuyfvdrty
         * time : 1612336583
         */

        public String title;
        public String body;
        public String time;
    }

    /**
     * unread is a string as well, stored once for each store entry.
     */
    public static class StoreListMagBean {
        public String unread;
        public String store_id;
        public String store_name;
        public String store_avatar;
        public String message;
        public String time;
    }
}
