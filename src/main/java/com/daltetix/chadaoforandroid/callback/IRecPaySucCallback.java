/*
 * Extends ICallback with a single handler receiving a String result.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IRecPaySucCallback extends ICallback {

    void onOrderInfoSuc(String result);
}
