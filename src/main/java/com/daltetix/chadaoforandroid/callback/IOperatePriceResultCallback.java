/*
 * Extends ICallback with a single handler receiving a String result.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IOperatePriceResultCallback extends ICallback {

    void onSubmitSuc(String result);
}
