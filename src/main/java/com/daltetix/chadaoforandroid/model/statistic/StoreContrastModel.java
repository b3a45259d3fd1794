/*
 * Fetches store list information for a start value and a time list for the stored shop, handing
 * each raw response string to an IStoreContrastCallback. Both requests add the stored key and shop
 * id, run on an io thread and report on the main thread. NetObserver takes TAG and the callback.
 */
package com.daltetix.chadaoforandroid.model.statistic;

import com.daltetix.chadaoforandroid.callback.IStoreContrastCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

public class StoreContrastModel implements IModel {

    /**
     * Only a start value is sent, with no end, unlike the ranking and revenue requests that take a
     * range.
     */
    public void sendNetStoreListInfo(String TAG, String start, IStoreContrastCallback callback) {
        RetrofitCreator.getNetCreator()
                .sendNetStoreListInfo(MmkvUtil.getKey(), MmkvUtil.getShopId(), start)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(TAG,callback) {

                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onStoreContrastSuc(responseBody.string());
                        } catch (IOException e) {
                            // Only IOException is caught, so an unchecked exception from
                            // onStoreContrastSuc is not handled in this observer.
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void sendNetGetTimeList(String TAG, IStoreContrastCallback callback) {
        // This is the same sendNetStaffTime request as in IndividualRankModel, with the text
        // delivered to onTimesSuc instead.
        RetrofitCreator.getNetCreator()
                .sendNetStaffTime(MmkvUtil.getKey(), MmkvUtil.getShopId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(TAG,callback) {

                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onTimesSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
