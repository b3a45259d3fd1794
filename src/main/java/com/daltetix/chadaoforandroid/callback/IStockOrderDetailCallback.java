/*
 * Adds one hook, handed a String, to the ICallback contract.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IStockOrderDetailCallback extends ICallback {
    void onStockDetailSuc(String json);
}
