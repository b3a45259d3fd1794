/*
 * Single callback contract, extending IView, that hands back a brand result as a string.
 */
package com.daltetix.chadaoforandroid.view.purchase;

import com.daltetix.chadaoforandroid.view.IView;

public interface IBrandView extends IView {

    void onBrandSuccess(String msg);

}
