/*
 * Extends the base callbacks with one raw-string hook for setting the payment password.
 */
package com.daltetix.chadaoforandroid.view.finance;

import com.daltetix.chadaoforandroid.view.IView;

public interface IPayPwdSetView extends IView {

    /**
     * 设置支付密码
     */
    void onPayPwdSetSuccess(String data);
}
