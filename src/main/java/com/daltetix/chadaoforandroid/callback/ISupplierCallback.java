/*
 * Extends ICallback with three hooks, every one handed a String.
 */
package com.daltetix.chadaoforandroid.callback;

public interface ISupplierCallback extends ICallback {
    void onSupplierSuc(String json);

    void onFocusSuc(String json);

    void onCancelFocusSuc(String json);
}
