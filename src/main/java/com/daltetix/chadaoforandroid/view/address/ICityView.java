/*
 * Extends the base callbacks with one success hook that takes city data as a raw string.
 */
package com.daltetix.chadaoforandroid.view.address;

import com.daltetix.chadaoforandroid.view.IView;

public interface ICityView extends IView {

    void citySuccess(String data);
}
