/*
 * Holds one company's id, name, state and int grade, with the shops under it.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class CompanyList {

    public String c_id;
    public String c_name;
    public String c_state;
    public int grade_id;
    public List<ShopList> shop_list;

    /**
     * Each shop keeps its own grade_id as a String, unlike the company's int grade_id, and repeats
     * a c_id along with its flag strings.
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
