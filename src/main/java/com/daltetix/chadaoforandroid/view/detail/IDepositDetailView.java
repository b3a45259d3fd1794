/*
 * Extends the base callbacks with one raw-string hook for the deposit detail query.
 */
package com.daltetix.chadaoforandroid.view.detail;

import com.daltetix.chadaoforandroid.view.IView;

public interface IDepositDetailView extends IView {

    /**
     * 查询押金详情
     */
    void onDepositInfoSuccess(String data);
}
