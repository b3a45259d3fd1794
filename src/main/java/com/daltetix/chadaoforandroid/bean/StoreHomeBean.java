/*
 * Holds user and shop state together with a list of VerifyBean entries; no_msg is an int while the
 * identifiers and names are strings.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

/**
 * 用户与店铺信息
 */

public class StoreHomeBean {

    /**
     * no_msg : 0
     * member_id : 0
     * is_shoper : 0
     * verify : [{"count":0,"names":"备货品宝","authid":"87","img_url":"","res_url":1533466807},{"count":0,"names":"品宝上门","authid":"88","img_url":"","res_url":1533466807}]
     * shoper_id : 0
     * shop_name : 0
     * company_name : 0
     * MDBID : 0
     */

    public int no_msg;
    public String member_id;
    public String is_shoper;
    public String shoper_id;
    public String shop_name;
    public String company_name;
    public String MDBID;
    public List<VerifyBean> verify;

    /**
     * One verify entry; count and res_url are ints while names, authid and img_url stay strings.
     */
    public static class VerifyBean {
        /**
         * count : 0
         * names : 备货品宝
         * authid : 87
         * img_url :
         * res_url : 1533466807
         */

        public int count;
        public String names;
        public String authid;
        public String img_url;
        public int res_url;

    }
}
