/*
 * Builds on IStoresCallback, adding one method that receives a String.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IGoodSingleAnalyseCallback extends IStoresCallback {
    void onSingleGoodInfoSuc(String response);
}
