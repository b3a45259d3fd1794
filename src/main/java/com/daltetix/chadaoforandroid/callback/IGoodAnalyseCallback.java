/*
 * Builds on IStoresCallback, adding one String-taking method.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IGoodAnalyseCallback extends IStoresCallback {

    void onGoodsSuccess(String response);
}
