/*
 * Changes a shop user's password with one request and passes the response text to
 * IChangePwdCallback on the main thread.
 */
package com.daltetix.chadaoforandroid.model.login;

import com.daltetix.chadaoforandroid.callback.IChangePwdCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.AESUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

public class PwdChangeModel implements IModel {
    public void sendNetChangePwd(String tag, String oldPwd, String shop_id, String newPwd, IChangePwdCallback callback) {
        // Only oldPwd goes through AESUtils encrypt; newPwd and shop_id are sent as given, along
        // with the fixed platform "android". The argument order puts the new password before the
        // shop id.
        RetrofitCreator.getNetCreator().changePwd(AESUtils.getInstance().encrypt(oldPwd), newPwd, shop_id, "android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody info) {
                        try {
                            // An IOException while reading the body is printed, and the callback
                            // is not called.
                            callback.onSuccessChangePwd(info.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
