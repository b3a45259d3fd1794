/*
 * Invoice callbacks: invoice entries arrive as a list of strings, and saving invoice info returns
 * a single string.
 */
package com.daltetix.chadaoforandroid.view.purchase.order;

import com.daltetix.chadaoforandroid.view.IView;

import java.util.List;

public interface IInvoiceManagerView extends IView {

    void onInvoiceSuccess(List<String> dataList);

    void onSaveInvoiceInfoSuccess(String data);

}
