/*
 * Extends IView with two callbacks: a CommonResponse of StaffIndexBean, as ISellGoodView also
 * receives, and a String message.
 */
package com.daltetix.chadaoforandroid.view.staff;

import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.StaffIndexBean;
import com.daltetix.chadaoforandroid.view.IView;

/**
 * 员工管理 view
 */
public interface IStaffManView extends IView {
    void onStaffsInfoSuccess(CommonResponse<StaffIndexBean> staffs);
    void onStaffActiveSuccess(String message);
}
