/*
 * Supports creating an allot: sendNetStockStore loads the store list, and sendNetNewAllot submits
 * a new allot from one shop to another. The two calls share no state, and nothing here requires
 * the stores to be loaded before submitting. Each call reports on the main thread through
 * IStockAllotNewCallback.
 */
package com.daltetix.chadaoforandroid.model.main.stock;

import com.daltetix.chadaoforandroid.callback.IStockAllotNewCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class StockAllotNewModel implements IModel {

    public void sendNetStockStore(String tag, IStockAllotNewCallback callback) {
        RetrofitCreator.getNetCreator().sendNetStores(MmkvUtil.getKey(), MmkvUtil.getShopId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onStoresSuc(responseBody.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void sendNetNewAllot(String tag, String shopOutId, String shopInId, String goodsId, String num, String memo, IStockAllotNewCallback callback) {
        // shopOutId and shopInId come from the caller and are separate from MmkvUtil.getShopId(),
        // which is sent too. goodsId, num and memo are all strings, so num is not parsed or
        // range-checked here.
        RetrofitCreator.getNetCreator().sendNetNewAllot(MmkvUtil.getKey(), MmkvUtil.getShopId(), shopOutId, shopInId, goodsId, num, memo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        // Any Exception, including one thrown by onNewAllotSuc, is printed and
                        // swallowed.
                        try {
                            callback.onNewAllotSuc(responseBody.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
