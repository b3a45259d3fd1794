/*
 * Extends IView with one callback that receives a String.
 */
package com.daltetix.chadaoforandroid.view.pay;

import com.daltetix.chadaoforandroid.view.IView;

public interface IPayInfoView extends IView {
    void onWaitPayInfoSuccess(String result);
}
