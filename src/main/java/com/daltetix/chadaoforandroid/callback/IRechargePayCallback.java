/*
 * Inherits IPayInfoCallback's String handler and adds a second String-result handler.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IRechargePayCallback extends IPayInfoCallback {

    void onOrderInfoSuc(String result);
}
