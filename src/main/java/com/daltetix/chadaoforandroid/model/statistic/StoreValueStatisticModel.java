/*
 * Fetches one page of store-value statistics, sorted by a caller-chosen key, on an io thread. The
 * raw response text is passed to an IStoreValueStatisticCallback on the main thread.
 */
package com.daltetix.chadaoforandroid.model.statistic;

import com.daltetix.chadaoforandroid.callback.IStoreValueStatisticCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.stores.StoresModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class StoreValueStatisticModel extends StoresModel<IStoreValueStatisticCallback> {

    public void sendNetStoreValues(String TAG, String shopId, String sort, int curPage, IStoreValueStatisticCallback callback) {
        // shopId goes into the form map as shop_id, while MmkvUtil.getShopId() is also passed as
        // its own argument, so the request carries both values.
        Map<String, String> map = new HashMap<>();
        map.put("shop_id", shopId);
        map.put("sort", sort);
        // curPage is turned into a string for the form map, so 3 becomes "3". The page size of 15
        // is passed separately below.
        map.put("curpage", String.valueOf(curPage));

        RetrofitCreator.getNetCreator()
                .sendNetStoreValues(MmkvUtil.getKey(), MmkvUtil.getShopId(), map, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(TAG,callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onStoreValuesSuccess(responseBody.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
