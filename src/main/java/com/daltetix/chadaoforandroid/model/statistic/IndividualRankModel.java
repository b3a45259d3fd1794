/*
 * Fetches a staff ranking for a start/end range and a time list for the stored shop, passing each
 * raw response string to an IIndividualRankCallback. Both requests are subscribed on an io thread
 * and observed on the main thread. NetObserver receives TAG and the callback for the other
 * outcomes.
 */
package com.daltetix.chadaoforandroid.model.statistic;

import com.daltetix.chadaoforandroid.callback.IIndividualRankCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class IndividualRankModel implements IModel {

    public void sendNetIndividualList(String TAG, String start, String end, IIndividualRankCallback callback) {
        // start and end are forwarded as given; nothing here checks that start precedes end.
        RetrofitCreator.getNetCreator()
                .sendNetIndividualList(MmkvUtil.getKey(), MmkvUtil.getShopId(), start, end)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(TAG,callback) {

                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onRankSuc(responseBody.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void sendNetGetTimeList(String TAG, IIndividualRankCallback callback) {
        // This is the same sendNetStaffTime request as StoreContrastModel.sendNetGetTimeList, but
        // the text goes to onTimeSuc.
        RetrofitCreator.getNetCreator()
                .sendNetStaffTime(MmkvUtil.getKey(), MmkvUtil.getShopId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(TAG,callback) {

                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        // An IOException from string(), or any exception thrown by onTimeSuc, is
                        // only printed and is not passed on.
                        try {
                            callback.onTimeSuc(responseBody.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
