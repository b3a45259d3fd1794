/*
 * Declares IView callbacks that receive the string results of reading and of saving a stock
 * number.
 */
package com.daltetix.chadaoforandroid.view.main.stock;

import com.daltetix.chadaoforandroid.view.IView;

public interface IStockWarnView extends IView {
    void onStockNumSuccess(String result);

    void onSaveStockNumSuccess(String result);
}
