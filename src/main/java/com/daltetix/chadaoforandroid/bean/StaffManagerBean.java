/*
 * Holds a list of ShopStaffBean entries under the key shop_list.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

/**
 * 员工管理 店铺结果
 */

public class StaffManagerBean {
    public List<ShopStaffBean> shop_list;


}
