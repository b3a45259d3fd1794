/*
 * Extends the base callbacks with one raw-string hook for integral info results.
 */
package com.daltetix.chadaoforandroid.view.detail;

import com.daltetix.chadaoforandroid.view.IView;

public interface IIntegralInfoView extends IView {
    void onIntegralInfoSuccess(String data);
}
