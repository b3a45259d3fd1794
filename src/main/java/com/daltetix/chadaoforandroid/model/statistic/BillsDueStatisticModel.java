/*
 * Fetches bills-due statistics for one shop and hands the raw response text to an
 * IBillsDueStatisticCallback. The request runs on an RxJava io thread and its result is observed
 * on the Android main thread, so the callback runs there. Outcomes other than success are left to
 * NetObserver, which is given TAG and the callback.
 */
package com.daltetix.chadaoforandroid.model.statistic;

import com.daltetix.chadaoforandroid.callback.IBillsDueStatisticCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.stores.StoresModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class BillsDueStatisticModel extends StoresModel<IBillsDueStatisticCallback> {

    /**
     * shop_id and type are passed through unchanged; only the stored key from MmkvUtil is added.
     */
    public void sendNetGetBillsDue(String TAG, String shop_id, String type, IBillsDueStatisticCallback callback) {
        RetrofitCreator.getNetCreator()
                .sendNetGetBillsDue(MmkvUtil.getKey(), shop_id, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(TAG,callback) {

                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onInfoSuc(responseBody.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
