/*
 * Extends ICallback with a single handler taking a String result.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IStockCheckResultCallback extends ICallback {
    void onCheckResultSuc(String result);
}
