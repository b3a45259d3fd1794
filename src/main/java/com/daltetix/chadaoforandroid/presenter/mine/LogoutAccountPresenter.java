/*
 * Uses the cancel-firm view and callback interfaces together with LogoutAccountModel. The phone,
 * verify and dismiss requests follow the same pattern as CancelFirmPresenter's: each calls
 * netStart, then hands this presenter to the model as callback. Replies reach the ICancelFirmView
 * methods only when checkResultState accepts them.
 */
package com.daltetix.chadaoforandroid.presenter.mine;

import android.content.Context;

import com.daltetix.chadaoforandroid.callback.ICancelFirmCallback;
import com.daltetix.chadaoforandroid.model.mine.LogoutAccountModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.mine.ICancelFirmView;

/**
 * Because the interfaces are shared, any change to ICancelFirmView or ICancelFirmCallback affects
 * both this class and CancelFirmPresenter.
 */
public class LogoutAccountPresenter extends BasePresenter<ICancelFirmView, LogoutAccountModel> implements ICancelFirmCallback {

    public LogoutAccountPresenter(Context context, ICancelFirmView cancelFirmView, LogoutAccountModel model) {
        super(context, cancelFirmView, model);
    }

    public void sendNetGetPhone(String token) {
        netStart(token);
        if (model != null) {
            model.sendNetGetFirmPhone(token, this);
        }
    }

    @Override
    public void onPhoneSuc(String result) {
        if (checkResultState(result)) {
            view.onPhoneSuccess(result);
        }
    }

    @Override
    public void onVerifySuc(String result) {
        if (checkResultState(result)) {
            view.onVerifySuccess(result);
        }
    }

    @Override
    public void onDismissFirmSuc(String result) {
        if (checkResultState(result)) {
            view.onDismissFirmSuccess(result);
        }
    }

    public void sendNetVerify(String token, String phone) {
        netStart(token);
        if (model != null) {
            model.sendNetGetVerify(token, phone, this);
        }
    }

    /**
     * Only the password is sent; unlike CancelFirmPresenter, this class has no variant carrying a
     * message type and code.
     */
    public void sendNetDismissFirm(String token, String password) {
        netStart(token);
        if (model != null) {
            model.sendNetDismissFirm(token, password, this);
        }
    }
}
