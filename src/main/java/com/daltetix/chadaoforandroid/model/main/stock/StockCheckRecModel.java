/*
 * Requests one page of stock check records for the current shop and passes the raw response text
 * to IStockCheckRecCallback. The request runs on the io scheduler with a fixed page size of 15,
 * and the result is delivered on the Android main thread through a NetObserver that also gets the
 * tag and the callback.
 */
package com.daltetix.chadaoforandroid.model.main.stock;

import com.daltetix.chadaoforandroid.callback.IStockCheckRecCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

public class StockCheckRecModel implements IModel {

    /**
     * curPage is sent unchanged; the page size sent is always 15.
     */
    public void sendNetStockCheckRec(final String tag, int curPage, final IStockCheckRecCallback callback) {
        RetrofitCreator.getNetCreator()
                .sendNetStockCheckRec(MmkvUtil.getKey(), MmkvUtil.getShopId(), curPage, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            // If reading the body throws IOException, only the stack trace is
                            // printed and onStockCheckRecSuc is not called.
                            callback.onStockCheckRecSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
