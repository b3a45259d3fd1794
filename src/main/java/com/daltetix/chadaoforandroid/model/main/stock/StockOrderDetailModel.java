/*
 * Fetches the details of one stock order by order_id for the current shop and hands the raw
 * response text to IStockOrderDetailCallback. The request runs on the io scheduler, and delivery
 * happens on the Android main thread through NetObserver, which also receives the tag.
 */
package com.daltetix.chadaoforandroid.model.main.stock;

import com.daltetix.chadaoforandroid.callback.IStockOrderDetailCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class StockOrderDetailModel implements IModel {

    public void sendNetStockOrderDetail(final String tag, String order_id, final IStockOrderDetailCallback callback) {
        RetrofitCreator.getNetCreator()
                .sendNetStockOrderDetail(MmkvUtil.getKey(), MmkvUtil.getShopId(), order_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            // Any Exception, including one from onStockDetailSuc, is caught and
                            // only printed.
                            callback.onStockDetailSuc(responseBody.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
