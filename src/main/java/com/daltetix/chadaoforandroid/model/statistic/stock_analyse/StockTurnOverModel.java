/*
 * Looks up stock turnover goods for a shop filtered by keyword, running the request on the io
 * scheduler and handing the raw response text to the callback on the main thread.
 */
package com.daltetix.chadaoforandroid.model.statistic.stock_analyse;

import com.daltetix.chadaoforandroid.callback.IStockTurnOverCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

/**
 * desc： 库存周转 model
 */
public class StockTurnOverModel implements IModel {

    public void sendNetStockTurnOverGoods(final String tag, String shop_id, String keyword
            , final IStockTurnOverCallback callback) {
        // The session key is read from MmkvUtil at call time, so a request made before a key is
        // stored goes out with whatever value that returns.
        RetrofitCreator.getNetCreator().sendNetStockTurnOverGoods(MmkvUtil.getKey(), shop_id, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        // Any exception here, including one raised by onGoodsSuc, is only printed.
                        try {
                            callback.onGoodsSuc(responseBody.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
