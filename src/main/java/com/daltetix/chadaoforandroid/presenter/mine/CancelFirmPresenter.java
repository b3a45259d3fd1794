/*
 * Runs the enterprise cancellation requests. sendNetGetPhone asks for a phone, sendNetVerify sends
 * a phone to the verify request, and sendNetDismissFirm or sendNetDismissStore submits a password.
 * Every request calls netStart before the model, and the model receives this presenter as its
 * callback. The three callbacks pass the raw string to the view only when checkResultState accepts
 * it.
 */
package com.daltetix.chadaoforandroid.presenter.mine;

import android.content.Context;

import com.daltetix.chadaoforandroid.callback.ICancelFirmCallback;
import com.daltetix.chadaoforandroid.model.mine.CancelFirmModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.mine.ICancelFirmView;

/**
 * @Description 注销企业逻辑处理
 */

public class CancelFirmPresenter extends BasePresenter<ICancelFirmView, CancelFirmModel> implements ICancelFirmCallback {

    public CancelFirmPresenter(Context context, ICancelFirmView cancelFirmView, CancelFirmModel model) {
        super(context, cancelFirmView, model);
    }

    public void sendNetGetPhone(String token){
        netStart(token);
        if(model != null){
            model.sendNetGetFirmPhone(token, this);
        }
    }

    @Override
    public void onPhoneSuc(String result) {
        // A rejected reply is dropped here; the view is not called.
        if(checkResultState(result)){
            view.onPhoneSuccess(result);
        }
    }

    @Override
    public void onVerifySuc(String result) {
        if(checkResultState(result)){
            view.onVerifySuccess(result);
        }
    }

    @Override
    public void onDismissFirmSuc(String result) {
        if(checkResultState(result)){
            view.onDismissFirmSuccess(result);
        }
    }

    /**
     * Same order as the other requests: netStart, then the model call only if a model exists.
     */
    public void sendNetVerify(String token, String phone){
        netStart(token);
        if(model != null){
            model.sendNetGetVerify(token, phone, this);
        }
    }

    public void sendNetDismissFirm(String token, String password){
        netStart(token);
        if(model != null){
            model.sendNetDismissFirm(token, password, this);
        }
    }

    /**
     * Besides the password, this variant passes a message type and a message code to the model.
     * This presenter declares no separate callback for it.
     */
    public void sendNetDismissStore(String token, String password, String message_type,String message_code) {
        netStart(token);
        if(model != null){
            model.sendNetDismissStore(token, password, message_type, message_code, this);
        }
    }
}
