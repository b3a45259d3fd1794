/*
 * Loads one page of order-record (订货单记录) entries between a start and an end date for the current
 * shop. The raw text goes to onRecRecordSuccess on the main thread.
 */
package com.daltetix.chadaoforandroid.model.bill.good;

import com.daltetix.chadaoforandroid.callback.IRecRecordCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

public class RecRecordModel implements IModel {
    /**
     * 获取订货单记录列表
     * @param startDate 开始日期
     * @param endDate 结束日期
     * @param pageIndex 页码
     */
    public void sendNetRecRecord(String tag,String startDate,String endDate,int pageIndex,IRecRecordCallback callback){
        // The date strings are passed as given, with no parsing or ordering check here. The page
        // size is fixed at 15, so only the dates and the page index vary per call.
        RetrofitCreator.getNetCreator().sendNetRecRecord(MmkvUtil.getKey(),MmkvUtil.getShopId(),startDate,endDate,pageIndex, 15,"")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onRecRecordSuccess(responseBody.string());
                        } catch (IOException e) {
                            // A read failure is printed only, so onRecRecordSuccess does not run
                            // and no error reaches the callback.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
