/*
 * Loads one page of detail lines for a record id and passes the response text to an
 * ICheckDetailCallback on the main thread.
 */
package com.daltetix.chadaoforandroid.model.main.stock;

import com.daltetix.chadaoforandroid.callback.ICheckDetailCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

public class CheckDetailModel implements IModel {

    public void sendNetStockRecDetail(String tag, int curpage, String recId, ICheckDetailCallback callback) {
        // curpage comes from the caller, while the 15 after it is fixed, so every page request
        // sends that same value. recId and curpage are sent without range checks.
        RetrofitCreator.getNetCreator().sendNetStockRecDetail(MmkvUtil.getKey(), MmkvUtil.getShopId(), recId, curpage, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        // An IOException while reading is only printed, so onRecDetailSuc is
                        // skipped.
                        try {
                            callback.onRecDetailSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
