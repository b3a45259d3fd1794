/*
 * Adds to ICallback a single hook receiving a String result.
 */
package com.daltetix.chadaoforandroid.callback;

public interface ISupplierGoodListCallback extends ICallback {
    void onGoodSuc(String json);
}
