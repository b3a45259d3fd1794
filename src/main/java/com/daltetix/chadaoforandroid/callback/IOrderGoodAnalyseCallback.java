/*
 * Adds one String-result handler to the contract inherited from IStoresCallback.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IOrderGoodAnalyseCallback extends IStoresCallback {

    void onOrderAnalyseSuc(String result);
}
