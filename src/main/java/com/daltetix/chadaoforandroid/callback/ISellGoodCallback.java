/*
 * Extends IStoresCallback with a single handler receiving a String result.
 */
package com.daltetix.chadaoforandroid.callback;

public interface ISellGoodCallback extends IStoresCallback {

    void onStaffsSuc(String result);
}
