/*
 * Holds one owner record, with ids, name, phone, add time and flags, plus the shops listed for it.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class CompanyStoreBean {

    public String own_id;
    public String c_id;
    public String is_admin;//1：否 2：是
    public String own_name;
    public String own_phone;
    public String member_id;
    public String add_time;
    public String is_active;//1：否 2：是
    public List<PermissionShopBean> shop_list;

}
