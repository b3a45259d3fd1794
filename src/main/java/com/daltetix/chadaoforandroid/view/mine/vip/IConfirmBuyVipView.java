/*
 * Extends IView with two callbacks, each receiving a String.
 */
package com.daltetix.chadaoforandroid.view.mine.vip;

import com.daltetix.chadaoforandroid.view.IView;

public interface IConfirmBuyVipView extends IView {
    void onVipInfoSuccess(String result);
    void onPayInfoSuccess(String result);
}
