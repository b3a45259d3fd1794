/*
 * Extends IView with two callbacks: one receives a List of StoreAllBean, the other a String
 * message.
 */
package com.daltetix.chadaoforandroid.view.staff;

import com.daltetix.chadaoforandroid.bean.StoreAllBean;
import com.daltetix.chadaoforandroid.view.IView;

import java.util.List;

/**
 * 员工添加 view
 */
public interface IStaffAddView extends IView {

    void onStoresSuccess(List<StoreAllBean> mAllStores);

    void onAddStaffSuccess(String message);
}
