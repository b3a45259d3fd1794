/*
 * Extends ICallback with a single handler passed a String result.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IRechargeRecCallback extends ICallback {

    void onRechargeRecSuc(String result);
}
