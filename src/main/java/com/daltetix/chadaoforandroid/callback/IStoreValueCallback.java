/*
 * Adds one String result hook on top of the ICallback contract.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IStoreValueCallback extends ICallback {
    void onStoreValueInfoSuc(String json);
}
