/*
 * Extends ICallback with one handler that receives a String result.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IStockCheckRecCallback extends ICallback {
    void onStockCheckRecSuc(String result);
}
