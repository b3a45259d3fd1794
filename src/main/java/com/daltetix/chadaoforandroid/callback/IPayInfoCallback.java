/*
 * Extends ICallback with one handler; IRechargePayCallback builds on this interface.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IPayInfoCallback extends ICallback {
    void onWaitPayInfoSuc(String result);
}
