/*
 * Reads and saves stock warning data for the current shop. One request fetches the stock number
 * and the other sends a shop goods id to be saved. Both use the session key and shop id from
 * MmkvUtil, run on the io scheduler and return the raw response text on the Android main thread to
 * separate IStockWarnCallback methods. The two calls share no state in this class, so the caller
 * decides their order.
 */
package com.daltetix.chadaoforandroid.model.main.stock;

import com.daltetix.chadaoforandroid.callback.IStockWarnCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class StockWarnModel implements IModel {

    public void sendNetGetStockNum(final String tag, final IStockWarnCallback callback) {
        RetrofitCreator.getNetCreator()
                .sendNetGetStockNum(MmkvUtil.getKey(), MmkvUtil.getShopId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            // Exceptions from reading the body or from onStockNumSuc are caught
                            // and only printed.
                            callback.onStockNumSuc(responseBody.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Apart from the session key and shop id, shopGoodId is the only value sent, and it is passed
     * as given.
     */
    public void sendNetSaveStockNum(final String tag, String shopGoodId, final IStockWarnCallback callback) {
        RetrofitCreator.getNetCreator()
                .sendNetSaveStockNum(MmkvUtil.getKey(), MmkvUtil.getShopId(), shopGoodId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            // Exceptions from reading the body or from onSaveStockNumSuc are
                            // caught and only printed.
                            callback.onSaveStockNumSuc(responseBody.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
