/*
 * Performance summary for one person. The deeds_money total and the finish_rate percentage are
 * both kept as strings.
 */
package com.daltetix.chadaoforandroid.bean;

public class IndividualShopInfoBean {

        /**
         * finish_deeds : 4
         * deeds_money : 190.10
         * realname : 呼叫中心
         * time : 2018-10-6 13:21:27
         * finish_rate : 33.3
         */
        public String finish_deeds;
        public String deeds_money;
        public String realname;
        public String time;
        public String finish_rate;
}
