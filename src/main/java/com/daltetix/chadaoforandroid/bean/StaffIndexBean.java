/*
 * Combines a StaffShopInfoBean header with the list of StaffListBean staff rows.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

/**
 * 授权列表 首页结果
 */

public class StaffIndexBean {
    public StaffShopInfoBean shop_info;

    public List<StaffListBean> shoper_list;


}
