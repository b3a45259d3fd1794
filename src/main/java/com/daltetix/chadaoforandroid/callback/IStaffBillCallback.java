/*
 * Extends ICallback with two handlers, each receiving a String result.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IStaffBillCallback extends ICallback {

    void onStaffBillInfoSuc(String result);

    void onSaveStaffBillSuc(String result);
}
