/*
 * Extends ICallback with one handler that receives a String result.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IStockCompareCallback extends ICallback {
    void onGoodsSuc(String result);
}
