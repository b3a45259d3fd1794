/*
 * Adds one String-taking callback to the ICallback contract.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IInOutStockDetailCallback extends ICallback{
    void onStockDetailSuc(String response);
}
