/*
 * Extends the base callbacks with one raw-string hook for finance staff info.
 */
package com.daltetix.chadaoforandroid.view.finance;

import com.daltetix.chadaoforandroid.view.IView;

public interface IFinanceManView extends IView {

    /**
     * 财务员信息
     */
    void onFinanceManSuccess(String data);
}
