/*
 * Builds on IStoresCallback, adding one String-taking method.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IMarketingCallback extends IStoresCallback {

    void onMarketInfoSuc(String response);
}
