/*
 * Extends ICallback with one hook whose result arrives as a String.
 */
package com.daltetix.chadaoforandroid.callback;

public interface ISupplierNewCallback extends ICallback {
    void onNewGoodsSuc(String json);
}
