/*
 * Extends ICallback with one hook that is given a String.
 */
package com.daltetix.chadaoforandroid.callback;

public interface ISupplierAddressCallback extends ICallback {
    void onAddressInfoSuc(String json);
}
