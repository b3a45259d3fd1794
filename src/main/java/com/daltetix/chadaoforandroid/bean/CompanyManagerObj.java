/*
 * Holds a company name, grade, pending state and the list of its shops.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class CompanyManagerObj {

    public String c_name;
    public int grade_id;
    public String c_pending_state;
    public List<StoreAllBean> shop_list;

}
