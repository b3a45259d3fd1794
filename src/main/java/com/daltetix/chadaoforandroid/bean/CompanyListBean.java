/*
 * Holds a response code and a list of companies, each with its shops.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class CompanyListBean {

    public int code;
    public List<CompanyStoreList> datas;

    /**
     * Mirrors CompanyList field for field but is a separate class, so turning one into the other
     * means copying fields.
     */
    public static class CompanyStoreList {

        public String c_id;
        public String c_name;
        public String c_state;
        public int grade_id;
        public List<ShopList> shop_list;

        /**
         * Mirrors CompanyList.ShopList, with grade_id again a String while the enclosing company's
         * grade_id is an int.
         */
        public static class ShopList {

            public String shop_id;
            public String shop_name;
            public String member_id;
            public String member_name;
            public String grade_id;
            public String c_id;
            public String is_shop;
            public String is_default;
            public String type_id;
            public String shop_pending_state;
        }
    }
}
