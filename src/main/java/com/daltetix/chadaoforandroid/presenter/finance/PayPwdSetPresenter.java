/*
 * Sets the payment password. sendNetSetPwd sends the new password with a verification code through
 * PayPwdSetModel, and onPayPwdSetSuc gives the view the raw reply once checkResultState accepts
 * it.
 */
package com.daltetix.chadaoforandroid.presenter.finance;

import android.content.Context;

import com.daltetix.chadaoforandroid.callback.IPayPwdSetCallback;
import com.daltetix.chadaoforandroid.model.finance.PayPwdSetModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.finance.IPayPwdSetView;

/**
 * 支付密码设置
 */
public class PayPwdSetPresenter extends BasePresenter<IPayPwdSetView, PayPwdSetModel> implements IPayPwdSetCallback {
    public PayPwdSetPresenter(Context context, IPayPwdSetView view, PayPwdSetModel model) {
        super(context, view, model);
    }

    public void sendNetSetPwd(String token, String payPassword, String verifyCode) {
        netStart(token);
        // payPassword and verifyCode go to the model unchanged and in that order; a null model
        // means netStart runs but nothing is sent.
        if (model != null) {
            model.sendNetSetPayPwd(token, payPassword, verifyCode, this);
        }
    }

    @Override
    public void onPayPwdSetSuc(String result) {
        if (checkResultState(result)) {
            view.onPayPwdSetSuccess(result);
        }
    }
}
