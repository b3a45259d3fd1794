/*
 * Holds two integer counters plus two lists, msg_list and article_list, that share the nested
 * SysMsgListBean entry type. That entry class declares both message fields (sm_*, goods_*) and
 * article fields (article_*), so in any entry the group that its source data does not set stays
 * null.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class MessageManagerObj {


    /**
     * no_msg : 1
     * no_count : 1
     */

    public int no_msg;
    public int no_count;
    public List<SysMsgListBean> msg_list;
    public List<SysMsgListBean> article_list;

    /**
     * Every field is a String, including is_read and sm_addtime, so flags and times must be parsed
     * before they are compared.
     */
    public static class SysMsgListBean {
        /**
         * sm_id : 231677
         * type : order
         * sm_addtime : 2019-09-04 12:01:16
         * title :
         * sm_content : 1908301557229487下单完成，请您尽快付款
         * is_read : 0
         * smt_code : buyer_new_order_msg
         * goods_id : 120902
         * goods_name : TCL 55A950U 55英寸4K超高清Mini LED超薄坚韧全面屏液晶电视
         * goods_storage : 120902
         * goods_image :
         */

        public String sm_id;
        public String type;
        public String sm_addtime;
        public String title;
        public String sm_content;
        public String is_read;
        public String smt_code;
        public String goods_id;
        public String goods_name;
        public String goods_storage;
        public String goods_image;
        public String pdc_pdr_id;

        /**
         * article_id : 81
         * article_title : 测试去啊去去啊去去去
         * article_time : 1565166390
         * article_url : /mobile/templates/shop/wap/index.html?article_id=8
         */

        public String article_content;
        public String article_title;
        public String article_time;
        public String article_url;
    }
}
