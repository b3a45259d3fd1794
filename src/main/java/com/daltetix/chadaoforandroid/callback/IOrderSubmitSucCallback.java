/*
 * Extends ICallback with three handlers, each of which is passed a String result.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IOrderSubmitSucCallback extends ICallback {
    void getOrderInfoSuc(String result);

    void getOrderPayInfoSuc(String result);

    void getBalanceOrderPayInfoSuc(String result);
}
