/*
 * Requests a registration verification code and submits registration data through RegisterModel.
 * Unlike the order presenters, the send methods show loading on the view themselves and call
 * cancelDisposable(token) instead of netStart. The reply methods use checkResult and act only
 * while the view is still set.
 */
package com.daltetix.chadaoforandroid.presenter.register;

import android.content.Context;

import com.daltetix.chadaoforandroid.callback.IRegisterCallback;
import com.daltetix.chadaoforandroid.model.register.RegisterModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.register.IRegisterView;

import java.util.HashMap;

public class RegisterPresenter extends BasePresenter<IRegisterView, RegisterModel> implements IRegisterCallback {

    public RegisterPresenter(Context context, IRegisterView view, RegisterModel model) {
        super(context, view, model);
    }

    public void sendNetGetVerify(String token, String phone, String key) {
       if (view != null) {
           view.showLoading();
       }
       // This runs before the new request that carries the same token; model must be non-null
       // because it is called without a check.
       cancelDisposable(token);
       model.sendNetGetVerifyRegister(token, phone, key, this);
    }

    public void sendNetRegister(String token, HashMap<String, String> data) {
        if (view != null) {
            view.showLoading();
        }
        cancelDisposable(token);
        model.sendNetRegister(token, data, this);
    }

    @Override
    public void onSuccessRegister(String result) {
        if (view != null) {
            // With a null view the result is not even checked.
            boolean isCheckResultCode = checkResult(result);
            if (isCheckResultCode) {
                view.registerSuccess(result);
            }
        }
    }

    @Override
    public void onSuccessGetVerify(String result) {
        if (view != null) {
            boolean isCheckResultCode = checkResult(result);
            if (isCheckResultCode) {
                view.verifySuccess(result);
            }
        }
    }
}
