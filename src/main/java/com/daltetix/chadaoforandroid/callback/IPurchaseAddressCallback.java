/*
 * Extends ICallback with three handlers, each one receiving a String result.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IPurchaseAddressCallback extends ICallback {

    void onAddressArraySuc(String result);

    void onDelSuc(String result);

    void onDefaultAddressSuc(String result);
}
