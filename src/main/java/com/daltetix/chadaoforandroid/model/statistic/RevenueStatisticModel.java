/*
 * Requests revenue statistics for a given shop and passes the raw response text to an
 * IRevenueStatisticCallback. It subscribes on an io thread and observes on the Android main
 * thread.
 */
package com.daltetix.chadaoforandroid.model.statistic;

import com.daltetix.chadaoforandroid.callback.IRevenueStatisticCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.stores.StoresModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

public class RevenueStatisticModel extends StoresModel<IRevenueStatisticCallback> {

    public void sendNetRevenueInfo(String TAG, String shopId, IRevenueStatisticCallback callback) {
        // shopId comes from the caller rather than from MmkvUtil.getShopId(), so a shop other than
        // the stored one can be queried.
        RetrofitCreator.getNetCreator()
                .sendNetRevenueInfo(MmkvUtil.getKey(), shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(TAG,callback) {

                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onResultSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
