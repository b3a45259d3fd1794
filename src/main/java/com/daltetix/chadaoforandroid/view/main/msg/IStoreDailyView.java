/*
 * Declares a single IView callback that hands store information over as a plain string.
 */
package com.daltetix.chadaoforandroid.view.main.msg;

import com.daltetix.chadaoforandroid.view.IView;

public interface IStoreDailyView extends IView {
    void onStoreInfoSuccess(String info);
}
