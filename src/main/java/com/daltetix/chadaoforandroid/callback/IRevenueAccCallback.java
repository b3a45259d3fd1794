/*
 * Adds two String-result handlers to the contract inherited from IStoresCallback.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IRevenueAccCallback extends IStoresCallback {

    void onRevenueDetailSuc(String result);

    void onRevenueInfoSuc(String result);
}
