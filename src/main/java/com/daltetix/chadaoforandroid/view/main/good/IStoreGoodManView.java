/*
 * Adds a String up-down result callback to those inherited from IGoodManView.
 */
package com.daltetix.chadaoforandroid.view.main.good;

import com.daltetix.chadaoforandroid.view.main.IGoodManView;

public interface IStoreGoodManView extends IGoodManView {

    void onGoodUpDownSuccess(String result);
}
