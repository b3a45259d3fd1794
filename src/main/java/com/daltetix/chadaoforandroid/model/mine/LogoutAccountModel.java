/*
 * Runs the account cancellation steps through the same ICancelFirmCallback interface used for
 * enterprise dismissal. It fetches the account phone, requests a verification code, then submits
 * the code to cancel the account. Requests run on an RxJava IO thread and replies reach the
 * callback on the Android main thread as raw text. Nothing is kept between calls, so the caller
 * supplies the phone and verify values to the later steps.
 */
package com.daltetix.chadaoforandroid.model.mine;

import com.daltetix.chadaoforandroid.callback.ICancelFirmCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.AESUtils;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * 注销账户
 */
public class LogoutAccountModel implements IModel {

    //获取手机号
    public void sendNetGetFirmPhone(String tag, ICancelFirmCallback callback) {
        RetrofitCreator.getNetCreator()
                .sendNetLogoutPhone(MmkvUtil.getKey())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag,callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onPhoneSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //获取验证码
    public void sendNetGetVerify(String tag, String phone, ICancelFirmCallback callback) {
        RetrofitCreator.getNetCreator()
                .sendNetGetLogoutVerify( AESUtils.getInstance().encrypt(phone),"4")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag,callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onVerifySuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //注销账户
    public void sendNetDismissFirm(String tag, String verify, ICancelFirmCallback callback) {
        RetrofitCreator.getNetCreator()
                .sendNetLogoutAccount(MmkvUtil.getKey(), verify)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag,callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            // If reading the body throws IOException, the trace is printed and
                            // onDismissFirmSuc is not called.
                            callback.onDismissFirmSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
