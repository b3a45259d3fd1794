/*
 * Extends IReportFileCallback with two hooks, each receiving a String result.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IStoredValueCallback extends IReportFileCallback {
    void onStoredValueSuc(String result);

    void onCancelOrderSuc(String result);
}
