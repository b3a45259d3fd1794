/*
 * Inherits the order info and state hooks, and adds raw-string results for a payment and for its
 * polled result.
 */
package com.daltetix.chadaoforandroid.view.bill.good;

public interface ISquareAccView extends IRecOrderView {

    /**
     * 支付结果
     */
    void onOrderPaySuccess(String data);

    /**
     * 支付结果轮询
     */
    void onLoopPayResultSuccess(String data);
}
