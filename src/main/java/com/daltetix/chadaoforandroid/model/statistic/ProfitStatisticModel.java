/*
 * Loads profit figures for a time span and submits cost entries for a shop, reporting each raw
 * response string to an IProfitStatisticCallback. Requests run on an io thread and results come
 * back on the main thread. NetObserver, given TAG and the callback, handles the other outcomes.
 */
package com.daltetix.chadaoforandroid.model.statistic;

import com.daltetix.chadaoforandroid.callback.IProfitStatisticCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.stores.StoresModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.ResponseBody;

public class ProfitStatisticModel extends StoresModel<IProfitStatisticCallback> {

    /**
     * Unlike sendNetSubmitInfo, no shop id is sent here, only the stored key and the two time
     * values.
     */
    public void sendNetPageInfo(String TAG, String start_time, String end_time, IProfitStatisticCallback callback) {
        RetrofitCreator.getNetCreator()
                .sendNetProfitInfo(MmkvUtil.getKey(), start_time, end_time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(TAG,callback) {

                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onPageInfoSuc(responseBody.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void sendNetSubmitInfo(String TAG, String shop_id, String time, String salary, String property, String other, IProfitStatisticCallback callback) {
        // The five values are sent as a form map keyed by shop_id, time, salary, property and
        // other. All are strings, so any number formatting is the caller's job.
        HashMap<String, String> map = new HashMap<>();
        map.put("shop_id", shop_id);
        map.put("time", time);
        map.put("salary", salary);
        map.put("property", property);
        map.put("other", other);

        RetrofitCreator.getNetCreator()
                .sendNetSubmitInfo(MmkvUtil.getKey(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(TAG,callback) {

                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        // An exception from reading the body or from onSubmitSuc is only printed,
                        // so the caller receives no further notice.
                        try {
                            callback.onSubmitSuc(responseBody.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
