/*
 * Extends the base callbacks with raw-string hooks for querying payment methods and for setting
 * them.
 */
package com.daltetix.chadaoforandroid.view.finance;

import com.daltetix.chadaoforandroid.view.IView;

public interface IFinancePayWaySetView extends IView {

    /**
     * 查询支付方式
     */
    void onPayWayInfoSuccess(String data);

    /**
     * 设置支付方式
     */
    void onSetPayWaySuccess(String data);
}
