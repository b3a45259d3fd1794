/*
 * Extends ICallback with two handlers that each receive a String.
 */
package com.daltetix.chadaoforandroid.callback;

public interface INewInOutStockCallback extends ICallback {
    void onOrderSnSuc(String result);

    void onExportOrderSuc(String result);
}
