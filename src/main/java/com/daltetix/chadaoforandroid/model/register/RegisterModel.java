/*
 * Sends the two network requests of the registration flow and hands each raw response text to an
 * IRegisterCallback. Each method builds its request through RetrofitCreator, runs it on the RxJava
 * io scheduler and delivers the result on the Android main thread through a NetObserver bound to
 * the caller's tag. Submitting the form and asking for a verification code are independent calls,
 * and nothing in this class orders them or keeps state between them.
 */
package com.daltetix.chadaoforandroid.model.register;

import com.daltetix.chadaoforandroid.callback.IRegisterCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.AESUtils;
import com.daltetix.chadaoforandroid.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

public class RegisterModel implements IModel {

    public void sendNetRegister(String tag, Map<String, String> params, IRegisterCallback callback) {
        // Besides the caller's form fields, every register request carries the fixed platform
        // string "android", the device IP address from Utils and the app version name.
        RetrofitCreator.getNetCreator()
                .verifyRegister(params, "android", Utils.getIPAddress(true), Utils.getAppVersionName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            // string() reads the whole body into one String; if that throws, the
                            // trace is printed and onSuccessRegister is not called for this reply.
                            callback.onSuccessRegister(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void sendNetGetVerifyRegister(String tag, String number, String cde, IRegisterCallback callback) {
        // Only the number is encrypted with the shared AESUtils instance; cde is sent exactly as
        // given.
        String phoneNumber = AESUtils.getInstance().encrypt(number);
        RetrofitCreator.getNetCreator().loginGetVerify(phoneNumber, cde)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onSuccessGetVerify(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
