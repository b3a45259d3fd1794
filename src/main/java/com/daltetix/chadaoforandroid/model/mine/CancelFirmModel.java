/*
 * Drives the steps for removing an enterprise or shop binding. It fetches the registered phone,
 * requests a verification code for that phone, then submits the code to dismiss the enterprise or
 * a shop. Every method is one asynchronous request on an RxJava IO thread, and its raw response
 * text reaches ICancelFirmCallback on the Android main thread. The dismiss calls take the verify
 * value as a parameter and this class stores nothing between calls, so the caller carries that
 * value over from the earlier steps.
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
 * 解除企业绑定
 */
public class CancelFirmModel implements IModel {

    //获取法人手机号
    public void sendNetGetFirmPhone(String tag, ICancelFirmCallback callback) {
        RetrofitCreator.getNetCreator()
                .sendNetGetFirmPhone(MmkvUtil.getKey(),MmkvUtil.getShopId())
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
                .sendNetGetVerify(MmkvUtil.getKey(),MmkvUtil.getShopId(), AESUtils.getInstance().encrypt(phone))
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

    //解散企业
    public void sendNetDismissFirm(String tag, String verify, ICancelFirmCallback callback) {
        // verify is sent as given, unencrypted, with the stored key and shop id. Success is
        // reported through onDismissFirmSuc.
        RetrofitCreator.getNetCreator()
                .sendNetDismissFirm(MmkvUtil.getKey(),MmkvUtil.getShopId(), verify)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag,callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onDismissFirmSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //解散店铺
    public void sendNetDismissStore(String tag,String qymb_id,String qymb_deleteid, String verify, ICancelFirmCallback callback) {
        // Unlike the other calls here, no stored shop id is sent. The shop is named instead by the
        // caller's qymb_id and qymb_deleteid, along with the stored key and verify.
        RetrofitCreator.getNetCreator()
                .sendNetDismissStore(MmkvUtil.getKey(),qymb_id,qymb_deleteid, verify)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag,callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            // This shares onDismissFirmSuc with sendNetDismissFirm, so the
                            // callback receives both kinds of dismiss reply through the same
                            // method.
                            callback.onDismissFirmSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
