/*
 * Extends ICallback with one handler that receives a String result.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IPurchaseMineCallback extends ICallback {
    void onCheckMoneySuc(String result);
}
