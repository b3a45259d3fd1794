package com.daltetix.chadaoforandroid.view.staff;

import com.daltetix.chadaoforandroid.view.stores.IStoresView;

/**
 * 员工编辑 view
 */
public interface IEditStaffView extends IStoresView {
    // 获取 员工 信息
    void onStaffInfoSuccess(String message);
    // 删除 员工 信息 提交
    void onDelStaffSuccess(String message);
    // 保存 员工 信息 提交
    void onSaveStaffInfoSuccess(String message);
}
