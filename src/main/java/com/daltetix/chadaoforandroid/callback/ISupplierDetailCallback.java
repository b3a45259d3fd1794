/*
 * Three String hooks; it shares the focus hook names with ISupplierCallback but is a separate
 * type.
 */
package com.daltetix.chadaoforandroid.callback;

public interface ISupplierDetailCallback extends ICallback {
    void onSupplierInfoSuc(String json);

    void onFocusSuc(String json);

    void onCancelFocusSuc(String json);
}
