/*
 * Extends IStoresCallback with one handler that receives a String result.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IStockAnalyseCallback extends IStoresCallback {
    void onStockPageInfoSuc(String result);
}
