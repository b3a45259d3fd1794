/*
 * Signs a user in by password or by verification code, and requests such a code. Each method
 * encrypts its secret argument with the AESUtils singleton and sends it through the
 * RetrofitCreator client on an I/O thread. It then returns the response text on the main thread
 * through the ILoginCallback. Both login methods report through onSuccessLogin, so the callback
 * cannot tell them apart by method.
 */
package com.daltetix.chadaoforandroid.model.login;

import com.daltetix.chadaoforandroid.callback.ILoginCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.AESUtils;
import com.daltetix.chadaoforandroid.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

public class LoginModel implements IModel {
    public void sendNetPwdLogin(String tag, String password, String shopId, ILoginCallback callback) {
        // Besides the encrypted password and the shop id, the request carries the fixed platform
        // "android", the device IP from Utils.getIPAddress(true), and the app version name.
        RetrofitCreator.getNetCreator().pwdLogin(AESUtils.getInstance().encrypt(password), shopId, "android", Utils.getIPAddress(true), Utils.getAppVersionName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody info) {
                        try {
                            callback.onSuccessLogin(info.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void sendNetVerifyLogin(String tag, String verify, String phone, ILoginCallback callback) {
        // The code is encrypted like a password and paired with the phone number; the other fields
        // match sendNetPwdLogin.
        RetrofitCreator.getNetCreator().verifyLogin(AESUtils.getInstance().encrypt(verify), phone, "android", Utils.getIPAddress(true), Utils.getAppVersionName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody info) {
                        try {
                            callback.onSuccessLogin(info.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void sendNetGetVerifyLogin(String tag, String password, String shopId, ILoginCallback callback) {
        // Uses the same endpoint and encryption as FindPwdModel's verify request, but the second
        // argument here is a shop id instead of a phone.
        RetrofitCreator.getNetCreator().loginGetVerify(AESUtils.getInstance().encrypt(password), shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody info) {
                        try {
                            // Reading the body can throw IOException; if it does, the exception is
                            // printed and onSuccessGetVerify is skipped.
                            callback.onSuccessGetVerify(info.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
