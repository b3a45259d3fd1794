/*
 * Store membership overview with store details, money and order totals as display strings, and the
 * store's grade list. total_money and order_sum keep their currency sign inside the string, so
 * they need stripping before any numeric use. Grades are held in the nested GradeListBean rather
 * than in MemberGradeObj, so they have no custom equality or display text.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class MemberInfoBean {


    /**
     * store_id : 2
     * entry_shop_time : 1556939402
     * store_avatar : shangcheng/shops/avata/shop_2.png
     * store_turn_reason : 是豆腐干地
     * total_money : ¥15684
     * order_count : 159
     * entry_type : 2
     * store_name : 商家入驻自动创建
     * setting : 0
     * grade_list : [{"id":"0","store_id":"2","store_name":"商家入驻自动创建","grade_name":"默认",""="0","sort":"0"},{"id":"96","store_id":"2","store_name":"商家入驻自动创建","grade_name":"普卡","money":"0","sort":"0"},{"id":"97","store_id":"2","store_name":"商家入驻自动创建","grade_name":"银卡","money":"","sort":"1"},{"id":"98","store_id":"2","store_name":"商家入驻自动创建","grade_name":"金卡","money":"","sort":"2"}]
     * store_check_time : 法案
     * title :
     * grade_name : 充之氢
     * entry_shop_reason : 好
     * order_sum : ¥1253
     */

    public String store_id;
    public String entry_shop_time;
    public String store_avatar;
    public String store_turn_reason;
    public String total_money;
    public String order_count;
    public String entry_type;
    public String store_name;
    public String setting;
    public String store_check_time;
    public String title;
    public String grade_name;
    public String entry_shop_reason;
    public String order_sum;
    public List<GradeListBean> grade_list;

    /**
     * Static so the JSON mapping can create it without an outer MemberInfoBean instance. Its
     * grade_name is separate from the outer class's grade_name.
     */
    public static class GradeListBean {
        /**
         * id : 0
         * store_id : 2
         * store_name : 商家入驻自动创建
         * grade_name : 默认
         * "" : 0
         * sort : 0
         * money : 0
         */

        public String id;
        public String store_id;
        public String store_name;
        public String grade_name;
        /**
         * A string that may be empty in the sample data, so parse it only after checking.
         */
        public String money;
        public String sort;
    }
}
