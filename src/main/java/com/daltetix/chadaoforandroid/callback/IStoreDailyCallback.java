/*
 * Extends ICallback with one hook receiving the result as a String.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IStoreDailyCallback extends ICallback {
    void onStoreInfoSuc(String json);
}
