/*
 * Declares one IView callback that receives market data as a plain string.
 */
package com.daltetix.chadaoforandroid.view.market;

import com.daltetix.chadaoforandroid.view.IView;

public interface IMarketIndexView extends IView {
    void onMarketSuccess(String result);
}
