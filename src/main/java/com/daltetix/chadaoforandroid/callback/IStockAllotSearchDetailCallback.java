/*
 * Extends ICallback with two handlers, each given a String result.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IStockAllotSearchDetailCallback extends ICallback {

    void onStoresSuccess(String result);

    void onGoodsSuc(String result);
}
