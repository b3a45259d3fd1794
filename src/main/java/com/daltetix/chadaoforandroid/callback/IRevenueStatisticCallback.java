/*
 * Adds one String-result handler to the contract inherited from IStoresCallback.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IRevenueStatisticCallback extends IStoresCallback {
    void onResultSuc(String result);
}
