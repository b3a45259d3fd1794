/*
 * Extends ICallback with one handler that receives a String result.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IPayPwdSetCallback extends ICallback {
    void onPayPwdSetSuc(String result);
}
