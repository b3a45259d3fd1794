/*
 * Loads paged goods rankings for shops: sendNetSalesGoods uses a time type and a period, and
 * sendNetPoorGoods uses a period alone. Both build a parameter map and call their own dedicated
 * RetrofitCreator method with the key. Both then hand the raw text to the same onGoodsSuccess on
 * the main thread. A caller that issues both requests must therefore keep track of which one it
 * made.
 */
package com.daltetix.chadaoforandroid.model.statistic.good_analyse;

import com.daltetix.chadaoforandroid.callback.IGoodAnalyseCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.stores.StoresModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class GoodAnalyseModel extends StoresModel<IGoodAnalyseCallback> {

    public void sendNetSalesGoods(String tag, String ids, String timeType, String period, int curPage, IGoodAnalyseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("shop_id", ids);
        // timeType goes out as type and period as time, both exactly as the caller gave them.
        params.put("type", timeType);
        params.put("time", period);
        params.put("curpage", String.valueOf(curPage));

        RetrofitCreator.getNetCreator().sendNetSalesGoods(MmkvUtil.getKey(), params, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
            @Override
            protected void onSuccess(ResponseBody body) {
                try {
                    callback.onGoodsSuccess(body.string());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Unlike the sales request, this sends no type parameter, only shop, time and page.
     */
    public void sendNetPoorGoods(String tag, String ids, String period, int curPage, IGoodAnalyseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("shop_id", ids);
        params.put("time", period);
        params.put("curpage", String.valueOf(curPage));

        RetrofitCreator.getNetCreator().sendNetPoorGoods(MmkvUtil.getKey(), params, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
            @Override
            protected void onSuccess(ResponseBody body) {
                try {
                    // This is the same callback method as the sales request; if reading the body
                    // fails, the error is printed and no callback fires.
                    callback.onGoodsSuccess(body.string());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
