/*
 * Builds on IStoresCallback, so implementers also supply onStoresSuc, plus one String hook.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IStoreValueStatisticCallback extends IStoresCallback {
    void onStoreValuesSuccess(String data);
}
