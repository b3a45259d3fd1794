/*
 * Sends a changed cost-price payload to the server and hands the raw response text to the caller's
 * callback. The request runs on the RxJava IO scheduler, the result arrives on the Android main
 * thread, and the tag and callback are given to NetObserver.
 */
package com.daltetix.chadaoforandroid.model.mine.good;

import com.daltetix.chadaoforandroid.callback.IOperatePriceResultCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

public class OperatePriceResultModel implements IModel {

    public void sendNetChangeCostPrice(String tag, String price_data, IOperatePriceResultCallback callBack) {
        // price_data is forwarded unchanged with the stored key from MmkvUtil; nothing is parsed
        // or checked here.
        RetrofitCreator.getNetCreator().sendNetChangeCostPrice(MmkvUtil.getKey(), price_data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callBack) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            // string() reads the whole body; if that throws, the stack trace is
                            // printed and onSubmitSuc is not called.
                            callBack.onSubmitSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
