/*
 * Requests goods analysis data for a shop over a date range and passes the raw response text to
 * the callback. The key, shop id, range and date are passed positionally to a dedicated creator
 * method, so their order must match that method's parameters. Work runs on the IO scheduler and
 * the result arrives on the main thread.
 */
package com.daltetix.chadaoforandroid.model.statistic.order_ananlyse;

import com.daltetix.chadaoforandroid.callback.IOrderGoodAnalyseCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.stores.StoresModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class OrderGoodAnalyseModel extends StoresModel<IOrderGoodAnalyseCallback> {


    /**
     * Net请求商品分析页面数据
     *
     * @param tag    Net请求tag
     * @param shopId 门店ID
     */
    public void sendNetOrderGoodsInfo(String tag, String shopId, String dateRange, String shopDate, IOrderGoodAnalyseCallback callback) {


        RetrofitCreator.getNetCreator().sendNetOrderGoodsInfo(
                MmkvUtil.getKey(),
                shopId, dateRange, shopDate
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetObserver<ResponseBody>(tag, callback) {

            @Override
            protected void onSuccess(ResponseBody json) {

                try {
                    // Reading errors are printed only, and onOrderAnalyseSuc is left uncalled.
                    callback.onOrderAnalyseSuc(json.string());
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
    }

}
