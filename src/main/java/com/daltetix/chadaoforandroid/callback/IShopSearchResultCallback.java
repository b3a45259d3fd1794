/*
 * Extends ICallback with a single handler taking a String result.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IShopSearchResultCallback extends ICallback {

    void onStoreInfoSuc(String result);
}
