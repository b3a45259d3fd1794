/*
 * Fetches the marketing index data for the stored shop and passes the raw response text to
 * IMarketIndexCallback.onMarketSuc. The request runs on an RxJava IO thread and the result is
 * reported on the Android main thread.
 */
package com.daltetix.chadaoforandroid.model.market;

import com.daltetix.chadaoforandroid.callback.IMarketIndexCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

/**
 * 营销管理页面数据请求成功
 */
public class MarketIndexModel implements IModel {

    public void sendNetMarketIndex(String tag, IMarketIndexCallback callback) {
        // Only the key and shop id from MmkvUtil are sent, so the result depends entirely on the
        // stored session values.
        RetrofitCreator.getNetCreator()
                .sendNetMarketIndex(MmkvUtil.getKey(),MmkvUtil.getShopId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag,callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            // If reading the body throws, the trace is printed and onMarketSuc is
                            // not called.
                            callback.onMarketSuc(responseBody.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }
}
