/*
 * Adds two String-result handlers to the contract inherited from IStoresCallback.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IProfitStatisticCallback extends IStoresCallback {

    void onPageInfoSuc(String result);

    void onSubmitSuc(String result);
}
