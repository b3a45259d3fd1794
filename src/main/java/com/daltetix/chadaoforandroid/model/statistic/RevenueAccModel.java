/*
 * Requests revenue totals by month or by day range, and a paged revenue detail list, returning raw
 * response strings through an IRevenueAccCallback. Each method adds the stored key from MmkvUtil,
 * subscribes on an io thread and observes on the main thread. Month and day results share one
 * callback method, so a caller that fires both cannot tell the replies apart by callback alone.
 */
package com.daltetix.chadaoforandroid.model.statistic;

import com.daltetix.chadaoforandroid.callback.IRevenueAccCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.stores.StoresModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class RevenueAccModel extends StoresModel<IRevenueAccCallback> {

    public void sendNetMonth(String TAG, String time, IRevenueAccCallback callback) {
        RetrofitCreator.getNetCreator()
                .sendNetMonth(MmkvUtil.getKey(), time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(TAG,callback) {

                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onRevenueInfoSuc(responseBody.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Delivers to the same onRevenueInfoSuc as sendNetMonth, so one handler parses both the month
     * and the day responses.
     */
    public void sendNetDay(String TAG, String start, String end, IRevenueAccCallback callback) {
        RetrofitCreator.getNetCreator()
                .sendNetDay(MmkvUtil.getKey(), start, end)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(TAG,callback) {

                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onRevenueInfoSuc(responseBody.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void sendNetRevenueDetail(String TAG, String start, String end, int curPage, IRevenueAccCallback callback) {
        // The page size is fixed at 15 and curPage is forwarded as is. The caller advances curPage
        // itself to fetch each further block of 15 rows.
        RetrofitCreator.getNetCreator()
                .sendNetRevenueDetail(MmkvUtil.getKey(), start, end, curPage, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(TAG,callback) {

                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        // Detail pages go to onRevenueDetailSuc, kept apart from the totals
                        // handler, so paged rows never mix with the month or day result.
                        try {
                            callback.onRevenueDetailSuc(responseBody.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
