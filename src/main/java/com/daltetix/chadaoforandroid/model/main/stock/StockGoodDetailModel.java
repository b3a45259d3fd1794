/*
 * Fetches the details of one stock record, identified by recordId, for the current shop and
 * returns the raw response text to IStockGoodDetailCallback. The request runs on the io scheduler,
 * and the result arrives on the Android main thread through NetObserver, which also receives the
 * tag.
 */
package com.daltetix.chadaoforandroid.model.main.stock;

import com.daltetix.chadaoforandroid.callback.IStockGoodDetailCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class StockGoodDetailModel implements IModel {

    public void sendNetStockGoodInfo(final String tag, String recordId, final IStockGoodDetailCallback callback) {
        RetrofitCreator.getNetCreator()
                .sendNetStockGoodInfo(MmkvUtil.getKey(), MmkvUtil.getShopId(), recordId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            // Catches any Exception, including one from onGoodInfoSuc, and only
                            // prints it.
                            callback.onGoodInfoSuc(responseBody.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
