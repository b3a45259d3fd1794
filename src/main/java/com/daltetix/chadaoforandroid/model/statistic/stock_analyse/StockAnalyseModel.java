/*
 * Fetches the stock analysis page data for one shop and hands the raw response text to the
 * callback. It also inherits the stores-list request from StoresModel, so IStockAnalyseCallback
 * must also be an IStoresCallback.
 */
package com.daltetix.chadaoforandroid.model.statistic.stock_analyse;

import com.daltetix.chadaoforandroid.callback.IStockAnalyseCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.stores.StoresModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

/**
 * desc：  库存分析 model
 */
public class StockAnalyseModel extends StoresModel<IStockAnalyseCallback> {

    /**
     * The request runs on the io scheduler and the result arrives on the Android main thread, so
     * the callback may update views directly.
     */
    public void sendNetStockPageInfo(final String tag, String shopId, final IStockAnalyseCallback callback) {
        RetrofitCreator.getNetCreator().sendNetStockPageInfo(MmkvUtil.getKey(), shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        // Catching Exception also swallows anything thrown inside
                        // onStockPageInfoSuc, and a failed body read leaves the callback uncalled.
                        try {
                            callback.onStockPageInfoSuc(responseBody.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
