/*
 * Extends ICallback with a single hook that is handed a String.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IStockTurnOverCallback extends ICallback {
    void onGoodsSuc(String data);
}
