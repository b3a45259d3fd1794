/*
 * Extends ICallback with two hooks, each of them handed a String result.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IStockWarnCallback extends ICallback {
    void onStockNumSuc(String json);

    void onSaveStockNumSuc(String json);
}
