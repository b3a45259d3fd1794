/*
 * Requests one page of the stock ranking for a shop through the generic more-info endpoint and
 * passes the raw response body text to the callback on the main thread.
 */
package com.daltetix.chadaoforandroid.model.statistic.stock_analyse;

import com.daltetix.chadaoforandroid.callback.IStockCompareCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * desc： 库存对比 model
 */
public class StockCompareModel implements IModel {

    public void sendNetRankGoods(final String tag, String shopId, int curpage, final IStockCompareCallback callback) {
        // Both values travel as strings; for example shopId "8" and curpage 2 become shop_id=8 and
        // curpage=2.
        Map<String, String> switchMap = new HashMap<>();
        switchMap.put("shop_id", shopId);
        switchMap.put("curpage", String.valueOf(curpage));
        // The endpoint path and the session key are given apart from the parameter map, and the
        // fixed 15 is passed through unchanged.
        RetrofitCreator.getNetCreator().sendNetMoreInfoInfo("index.php?do=stat&of=stock_rank", MmkvUtil.getKey(), switchMap, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        // If reading the body fails, the trace is printed and onGoodsSuc is not
                        // called, so the caller gets neither success nor this error.
                        try {
                            callback.onGoodsSuc(responseBody.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
