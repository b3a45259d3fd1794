/*
 * Extends IStoresCallback with one method that takes a String.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IGoodAnalyseResultCallback extends IStoresCallback {
    void onGoodInfoSuc(String response);
}
