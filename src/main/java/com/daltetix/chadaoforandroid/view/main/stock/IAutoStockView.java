/*
 * Declares IView callbacks that receive the string results of reading and saving an automatic
 * stock state.
 */
package com.daltetix.chadaoforandroid.view.main.stock;

import com.daltetix.chadaoforandroid.view.IView;

public interface IAutoStockView extends IView {
    void onAutoStockStateSuccess(String result);

    void onSaveAutoStateSuccess(String result);
}
