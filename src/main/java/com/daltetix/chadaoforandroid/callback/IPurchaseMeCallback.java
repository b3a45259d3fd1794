/*
 * Extends ICallback with two handlers, each passed a String result.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IPurchaseMeCallback extends ICallback {
    void onDataSuc(String result);

    void onStateSuc(String result);
}
