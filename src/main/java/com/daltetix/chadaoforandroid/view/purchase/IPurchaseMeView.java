/*
 * Two string callbacks, one for a state result and one for data.
 */
package com.daltetix.chadaoforandroid.view.purchase;

import com.daltetix.chadaoforandroid.view.IView;

public interface IPurchaseMeView extends IView {

    void onStateSuccess(String msg);

    void onDataSuccess(String msg);

}
