/*
 * Extends IView with one callback that receives a String.
 */
package com.daltetix.chadaoforandroid.view.mine.good;

import com.daltetix.chadaoforandroid.view.IView;

public interface IOperatePriceResultView extends IView {
    void onSubmitSuccess(String result);
}
