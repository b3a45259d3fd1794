/*
 * Sets the shop's payment password by sending the password and its confirmation with the stored
 * session values. The response text is returned through IPayPwdSetCallback.onPayPwdSetSuc on the
 * main thread.
 */
package com.daltetix.chadaoforandroid.model.finance;

import com.daltetix.chadaoforandroid.callback.IPayPwdSetCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class PayPwdSetModel implements IModel {

    public void sendNetSetPayPwd(String tag, String pwd, String confirmPwd,IPayPwdSetCallback callback){
        // pwd and confirmPwd are forwarded as given, with no comparison or encryption here, so any
        // match check has to happen in the caller or on the server.
        Observable<ResponseBody> observable = RetrofitCreator.getNetCreator()
                .sendNetSetPayPwd(MmkvUtil.getKey(),MmkvUtil.getShopId(),pwd,confirmPwd);
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag,callback){

                    @Override
                    protected void onSuccess(ResponseBody bodyString) {
                        // If string() throws, the error is printed and onPayPwdSetSuc is not
                        // called.
                        try {
                            callback.onPayPwdSetSuc(bodyString.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
