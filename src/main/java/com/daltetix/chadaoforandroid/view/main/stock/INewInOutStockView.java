/*
 * Declares IView callbacks that receive string results for an order sn and for an order export.
 */
package com.daltetix.chadaoforandroid.view.main.stock;

import com.daltetix.chadaoforandroid.view.IView;

public interface INewInOutStockView extends IView {
    void onOrderSnSuccess(String result);

    void onExportOrderSuccess(String result);
}
