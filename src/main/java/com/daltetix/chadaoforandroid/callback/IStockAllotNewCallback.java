/*
 * Extends ICallback with two handlers, each receiving a String result.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IStockAllotNewCallback extends ICallback {
    void onStoresSuc(String result);

    void onNewAllotSuc(String result);
}
