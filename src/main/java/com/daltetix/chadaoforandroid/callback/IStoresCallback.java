/*
 * Extends ICallback with a single onStoresSuc hook; IStoreValueStatisticCallback builds on it.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IStoresCallback extends ICallback {
    void onStoresSuc(String response);
}
