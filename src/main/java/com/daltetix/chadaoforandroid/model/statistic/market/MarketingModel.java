/*
 * Requests one page of marketing statistics for a shop and hands the raw response text to the
 * caller's callback. sendNetMarketInfo builds a form map, sends it to the stat event route through
 * the shared Retrofit creator together with the stored key, and does the network work on the IO
 * scheduler. onSuccess is delivered on the Android main thread.
 */
package com.daltetix.chadaoforandroid.model.statistic.market;

import com.daltetix.chadaoforandroid.callback.IMarketingCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.stores.StoresModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * 营销统计
 */
public class MarketingModel extends StoresModel<IMarketingCallback> {


    public void sendNetMarketInfo(String tag, String shopId, String type, int page, IMarketingCallback callback) {

        // The page number travels as its decimal string under curpage, so page 3 is sent as "3". A
        // null shopId or type is kept as a null map value.
        Map<String, String> params = new HashMap<>();
        params.put("shop_id", shopId);
        params.put("type", type);
        params.put("curpage", String.valueOf(page));

        RetrofitCreator.getNetCreator().sendNetMoreInfoInfo(
                "index.php?do=stat&of=event",
                MmkvUtil.getKey(),
                params, 15
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetObserver<ResponseBody>(tag, callback) {

            @Override
            protected void onSuccess(ResponseBody json) {

                try {
                    // string() reads the whole body; if reading throws, only the stack trace is
                    // printed and onMarketInfoSuc is not called.
                    callback.onMarketInfoSuc(json.string());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

}
