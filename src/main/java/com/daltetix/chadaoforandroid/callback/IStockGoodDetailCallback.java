/*
 * Adds to ICallback a single hook that receives a result String.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IStockGoodDetailCallback extends ICallback {
    void onGoodInfoSuc(String json);
}
