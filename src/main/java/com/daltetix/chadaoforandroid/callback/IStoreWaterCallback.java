/*
 * Two String hooks on ICallback; onStoresSuc is declared here, separate from IStoresCallback.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IStoreWaterCallback extends ICallback {
    void onStoreWaterSuc(String result);

    void onStoresSuc(String result);
}
