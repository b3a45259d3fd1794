/*
 * Single callback reporting a saved label's result as a String.
 */
package com.daltetix.chadaoforandroid.view.main.member;

import com.daltetix.chadaoforandroid.view.IView;

public interface ICreateLabelView extends IView {

    void onSaveLabelSuccess(String o);
}
