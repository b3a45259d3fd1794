/*
 * Requests the shop's statistics once per call and hands the raw response text to a callback. The
 * key and shop id are read from MmkvUtil at call time. The request runs on the RxJava IO
 * scheduler, and its result is observed on the Android main thread, where onSuccess reads the
 * body.
 */
package com.daltetix.chadaoforandroid.model.frag.main.statistic;

import com.daltetix.chadaoforandroid.callback.IStatisticIndexCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class StatisticIndexModel implements IModel {

    public void sendNetStatisticInfo(String tag, IStatisticIndexCallback callback) {
        RetrofitCreator.getNetCreator().sendNetStatisticInfo(MmkvUtil.getKey(), MmkvUtil.getShopId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        // Because this catches Exception, anything thrown inside
                        // onStatisticInfoSuc is also caught here and is only printed.
                        try {
                            callback.onStatisticInfoSuc(responseBody.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
