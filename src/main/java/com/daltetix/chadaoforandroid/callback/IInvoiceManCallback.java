/*
 * Two String-taking callbacks added to the ICallback contract.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IInvoiceManCallback extends ICallback {

    void onInvoiceSuc(String response);

    void onSaveInvoiceInfoSuc(String response);
}
