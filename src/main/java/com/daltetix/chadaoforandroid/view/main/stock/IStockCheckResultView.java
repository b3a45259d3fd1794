/*
 * Declares one IView callback that receives the string result of a stock check.
 */
package com.daltetix.chadaoforandroid.view.main.stock;

import com.daltetix.chadaoforandroid.view.IView;

public interface IStockCheckResultView extends IView {
    void onCheckResultSuccess(String result);
}
