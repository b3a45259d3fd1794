/*
 * Extends IView with two callbacks, each receiving a String.
 */
package com.daltetix.chadaoforandroid.view.mine.good;

import com.daltetix.chadaoforandroid.view.IView;

public interface ISystemPriceView extends IView {
    void onSysPriceSuccess(String result);
    void onSavePriceInfoSuccess(String result);
}
