/*
 * Loads one page of the purchase home data and delivers the raw response text to a callback on the
 * Android main thread, after running the request on the RxJava IO scheduler.
 */
package com.daltetix.chadaoforandroid.model.frag.purchase;

import com.daltetix.chadaoforandroid.callback.IProcurementIndexCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

public class ProcurementIndexModel implements IModel {

    public void sendNetGetPurchaseHomeInfo(String tag, int pageId,IProcurementIndexCallback callback) {
        // The stored key and shop id are read again on each call, pageId is passed through as
        // given, and the constant 5 follows it for every page.
        RetrofitCreator.getNetCreator().sendNetGetPurchaseHomeInfo(MmkvUtil.getKey(), MmkvUtil.getShopId(), pageId, 5)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                       // If reading the body throws IOException, the trace is printed and
                       // onPurchaseInfoSuccess is not called.
                       try {
                           callback.onPurchaseInfoSuccess(responseBody.string());
                       } catch (IOException e){
                           e.printStackTrace();
                       }
                    }
                });
    }
}
