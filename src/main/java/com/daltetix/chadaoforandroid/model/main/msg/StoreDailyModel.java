/*
 * Requests the store daily info for a start and end value and hands the raw response text to an
 * IStoreDailyCallback. The call runs on the RxJava IO scheduler and the result arrives on the
 * Android main thread, so the callback can update views directly.
 */
package com.daltetix.chadaoforandroid.model.main.msg;

import com.daltetix.chadaoforandroid.callback.IStoreDailyCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

public class StoreDailyModel implements IModel {

    public void sendNetStoreInfo(String tag, String start, String end, IStoreDailyCallback callback) {
        // MmkvUtil.getKey() and getShopId() are read on every call, so the request carries
        // whatever values are stored at that moment. Start and end are passed through unchanged.
        RetrofitCreator.getNetCreator().sendNetStoreDailyInfo(MmkvUtil.getKey(), MmkvUtil.getShopId(), start, end)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        // If reading the body as a string throws IOException, the trace is printed
                        // and onStoreInfoSuc is not called, so the callback hears nothing for that
                        // request.
                        try {
                            callback.onStoreInfoSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
