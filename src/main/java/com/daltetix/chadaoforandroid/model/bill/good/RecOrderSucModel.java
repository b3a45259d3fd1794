/*
 * Inherits from ReportRecFileModel, bound to IRecOrderSucCallback. It adds a request that loads an
 * order's success details by its ID and passes the raw body to onRecInfoSuc on the main thread.
 */
package com.daltetix.chadaoforandroid.model.bill.good;

import com.daltetix.chadaoforandroid.callback.IRecOrderSucCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.report.ReportRecFileModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

public class RecOrderSucModel extends ReportRecFileModel<IRecOrderSucCallback>{
    /**
     * 获取订货成功信息
     * @param recOrderId 订单ID
     * @param type 未使用
     */
    public void sendNetRecOrderInfo(String tag,String recOrderId,String type,IRecOrderSucCallback callback){
        // The order ID goes with the key and shop id, which are read from MmkvUtil at call time.
        // The request then runs on an IO thread and reports on the main thread.
        RetrofitCreator.getNetCreator().sendNetRecOrder(MmkvUtil.getKey(),MmkvUtil.getShopId(),recOrderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onRecInfoSuc(responseBody.string());
                        } catch (IOException e) {
                            // If the body cannot be read, the trace is printed and onRecInfoSuc is
                            // not called, so the callback hears nothing.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
