/*
 * Offers three request and reply pairs: fetch the account phone, request a verification code for a
 * phone, and check a phone and code together. Each sendNet method calls netStart and then
 * PwdVerifyModel. Each matching on...Suc forwards the raw reply to the view after checkResultState
 * accepts it. The presenter keeps no state between the pairs, so values from one reply must be
 * passed back in by the caller.
 */
package com.daltetix.chadaoforandroid.presenter.finance;

import android.content.Context;

import com.daltetix.chadaoforandroid.callback.IPwdVerifyCallback;
import com.daltetix.chadaoforandroid.model.finance.PwdVerifyModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.finance.IPwdVerifyView;

/**
 * 密码验证
 */
public class PwdVerifyPresenter extends BasePresenter<IPwdVerifyView, PwdVerifyModel> implements IPwdVerifyCallback {
    public PwdVerifyPresenter(Context context, IPwdVerifyView view, PwdVerifyModel model) {
        super(context, view, model);
    }

    public void sendNetGetPhone(String token) {
        netStart(token);
        if (model != null) {
            model.sendNetGetPhoneInfo(token, this);
        }
    }

    @Override
    public void onPhoneSuc(String result) {
        if (checkResultState(result)) {
            view.onPhoneSuccess(result);
        }
    }

    public void sendNetGetVerify(String token, String phone) {
        netStart(token);
        if (model != null) {
            model.sendNetGetVerifyInfo(token, phone, this);
        }
    }

    @Override
    public void onGetVerifyCodeSuc(String result) {
        if (checkResultState(result)) {
            view.onGetVerifyCodeSuccess(result);
        }
    }

    /**
     * The phone and code go out together. Nothing here compares them with earlier replies, so the
     * caller must pass the same phone it used when requesting the code.
     */
    public void sendNetCheckVerify(String token, String phone, String verifyCode) {
        netStart(token);
        if (model != null) {
            model.sendNetCheckVerifyInfo(token, phone, verifyCode, this);
        }
    }

    @Override
    public void onCheckVerifySuc(String result) {
        if (checkResultState(result)) {
            view.onCheckVerifySuccess(result);
        }
    }
}
