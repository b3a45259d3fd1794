/*
 * Backs a phone verification step through three independent requests that share no state: fetch
 * the shop's phone, request a verification code, and check a code. Each request carries
 * MmkvUtil.getKey() and MmkvUtil.getShopId(), runs on io, and reports raw response text on the
 * main thread through its own IPwdVerifyCallback method. Nothing in this class enforces an order
 * between the calls.
 */
package com.daltetix.chadaoforandroid.model.finance;

import com.daltetix.chadaoforandroid.callback.IPwdVerifyCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.AESUtils;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class PwdVerifyModel implements IModel {
    /**
     * Takes no input beyond the session values; the phone information comes back through
     * onPhoneSuc.
     */
    public void sendNetGetPhoneInfo(String tag,IPwdVerifyCallback callback){

        Observable<ResponseBody> observable = RetrofitCreator.getNetCreator()
                .sendNetGetPhoneInfo(MmkvUtil.getKey(),MmkvUtil.getShopId());
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag,callback){

                    @Override
                    protected void onSuccess(ResponseBody bodyString) {
                        try {
                            callback.onPhoneSuc(bodyString.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * Asks for a verification code to be sent for the given phone; the result arrives through
     * onGetVerifyCodeSuc.
     */
    public void sendNetGetVerifyInfo(String tag,String phone,IPwdVerifyCallback callback){

        // The phone is encrypted with AESUtils before sending, and the encryption runs on the
        // calling thread while the request is built, before subscribeOn takes effect.
        Observable<ResponseBody> observable = RetrofitCreator.getNetCreator()
                .sendNetGetVerifyInfo(MmkvUtil.getKey(),MmkvUtil.getShopId(),AESUtils.getInstance().encrypt(phone));
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag,callback){

                    @Override
                    protected void onSuccess(ResponseBody bodyString) {
                        try {
                            callback.onGetVerifyCodeSuc(bodyString.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * Checks a code the user entered; the outcome is delivered through onCheckVerifySuc.
     */
    public void sendNetCheckVerifyInfo(String tag,String phone,String code,IPwdVerifyCallback callback){
        // Here the phone is sent as given and only the code passes through AESUtils, the reverse
        // of sendNetGetVerifyInfo, so the two methods do not encode the phone the same way.
        Observable<ResponseBody> observable = RetrofitCreator.getNetCreator()
                .sendNetCheckVerifyInfo(MmkvUtil.getKey(),MmkvUtil.getShopId(),phone,AESUtils.getInstance().encrypt(code));
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag,callback){

                    @Override
                    protected void onSuccess(ResponseBody bodyString) {
                        // Any exception from reading or from the callback is printed and
                        // swallowed, so no check result reaches the caller.
                        try {
                            callback.onCheckVerifySuc(bodyString.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
