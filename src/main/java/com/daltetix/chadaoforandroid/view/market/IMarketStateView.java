/*
 * Declares IView callbacks that receive the result of saving and the market info, each as a
 * string.
 */
package com.daltetix.chadaoforandroid.view.market;

import com.daltetix.chadaoforandroid.view.IView;

public interface IMarketStateView extends IView {
    void onSaveInfoSuccess(String infoSuccess);

    void onMarketInfoSuccess(String info);
}
