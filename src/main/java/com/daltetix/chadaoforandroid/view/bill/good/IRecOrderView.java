/*
 * Extends the base callbacks with raw-string hooks for order info and order state;
 * IBillDueInfoView and ISquareAccView both build on it.
 */
package com.daltetix.chadaoforandroid.view.bill.good;

import com.daltetix.chadaoforandroid.view.IView;

public interface IRecOrderView extends IView {

    /**
     * 订单信息
     */
    void onRecOrderInfoSuccess(String data);

    /**
     * 订单状态
     */
    void onOrderStateSuccess(String data);
}
