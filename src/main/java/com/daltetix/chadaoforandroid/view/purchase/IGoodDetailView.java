/*
 * Two string-carrying success callbacks: one for good info and one for a collect action.
 */
package com.daltetix.chadaoforandroid.view.purchase;

import com.daltetix.chadaoforandroid.view.IView;

public interface IGoodDetailView extends IView {

    void onGoodInfoSuccess(String msg);

    void onCollectSuccess(String msg);

}
