/*
 * Extends ICallback with a single handler receiving a String result.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IPurchaseGoodClassCallback extends ICallback {
    void onPageInfoSuc(String result);
}
