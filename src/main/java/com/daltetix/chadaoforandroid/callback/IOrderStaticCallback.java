/*
 * Extends ICallback with one handler receiving a String result.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IOrderStaticCallback extends ICallback {
    void onOrderInfoSuc(String result);
}
