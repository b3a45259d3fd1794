/*
 * Extends ICallback with two handlers, each passed a String result.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IStaffAddCallback extends ICallback {

    void onStoresSuc(String result);

    void onAddStaffSuc(String result);
}
