/*
 * Submits the outcome of a stock check for the current shop. description, rec_check_id and
 * stock_list go to the server together with the session key and shop id read from MmkvUtil. The
 * call runs on the io scheduler, and the raw response text reaches IStockCheckResultCallback on
 * the Android main thread.
 */
package com.daltetix.chadaoforandroid.model.main.stock;

import com.daltetix.chadaoforandroid.callback.IStockCheckResultCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class StockCheckResultModel implements IModel {

    /**
     * stock_list is passed on as a single string; this method neither builds nor checks it, so the
     * caller must put it in the form the server expects.
     */
    public void sendNetStockCheckResult(final String tag, String description
            , String rec_check_id, String stock_list, final IStockCheckResultCallback callback) {
        RetrofitCreator.getNetCreator()
                .sendNetStockCheckResult(MmkvUtil.getKey()
                        , MmkvUtil.getShopId()
                        , description, rec_check_id, stock_list)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            // Any Exception here, including one thrown by onCheckResultSuc itself,
                            // is caught and only printed.
                            callback.onCheckResultSuc(responseBody.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
