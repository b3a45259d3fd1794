/*
 * Fetches staff statistics at three levels: shop figures for a given date, one staff member's
 * daily figures, and a paged list of that member's daily detail. Each request returns raw response
 * text to the same callback type. Every method pairs the stored key with its arguments, subscribes
 * on the IO scheduler and observes on the Android main thread. sendNetMonth and sendNetDay both
 * report through onRevenueInfoSuc, so a caller sharing one callback between them cannot tell the
 * two replies apart by method. sendNetStaffDetail reports through onRevenueDetailSuc.
 */
package com.daltetix.chadaoforandroid.model.statistic.staff_analyse;

import com.daltetix.chadaoforandroid.callback.IRevenueAccCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class StaffAnalyseDetailModel implements IModel {


    /**
     * 近半年统计数据
     *
     * @param tag    Net请求标签
     * @param shopId 门店ID
     * @param date   年月
     */
    public void sendNetMonth(String tag, String shopId, String date, IRevenueAccCallback callback) {

        RetrofitCreator.getNetCreator().sendNetStaffMonth(
                MmkvUtil.getKey(),
                shopId, date
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetObserver<ResponseBody>(tag, callback) {
            @Override
            protected void onSuccess(ResponseBody json) {

                try {
                    // A body read failure is printed and no callback method runs.
                    callback.onRevenueInfoSuc(json.string());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * 员工日统计
     *
     * @param tag     Net请求标签
     * @param shopId  门店ID
     * @param date    年月
     * @param shoperId 员工ID
     */
    public void sendNetDay(String tag, String shopId, String date, String shoperId, IRevenueAccCallback callback) {

        // The creator takes shoperId before date, the reverse of this method's own parameter
        // order, so swapping them here would send each value in the wrong position.
        RetrofitCreator.getNetCreator().sendNetStaffDay(
                MmkvUtil.getKey(),
                shopId, shoperId, date
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetObserver<ResponseBody>(tag, callback) {
            @Override
            protected void onSuccess(ResponseBody json) {

                try {
                    callback.onRevenueInfoSuc(json.string());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * 员工日统计详细信息
     *
     * @param tag     Net请求标签
     * @param shopId  门店ID
     * @param date    年月
     * @param page    下拉页码
     * @param shoperId 员工ID
     */
    public void sendNetStaffDetail(String tag, String shopId, String date, int page, String shoperId, IRevenueAccCallback callback) {

        // This uses the same shoperId-then-date order as sendNetDay, with page and a fixed 15
        // appended.
        RetrofitCreator.getNetCreator().sendNetStaffDetail(
                MmkvUtil.getKey(),
                shopId, shoperId, date, page, 15
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetObserver<ResponseBody>(tag, callback) {
            @Override
            protected void onSuccess(ResponseBody json) {

                try {
                    // Body read failures are printed and onRevenueDetailSuc is skipped.
                    callback.onRevenueDetailSuc(json.string());
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
    }

}
