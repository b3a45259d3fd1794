/*
 * Like IPermComposView, adds to IView two callbacks whose only argument is a String message.
 */
package com.daltetix.chadaoforandroid.view.staff;

import com.daltetix.chadaoforandroid.view.IView;

/**
 * 员工门票编辑 view
 */
public interface IStaffBillView extends IView {

    void onStaffBillInfoSuccess(String message);

    void onSaveStaffBillSuccess(String message);

}
