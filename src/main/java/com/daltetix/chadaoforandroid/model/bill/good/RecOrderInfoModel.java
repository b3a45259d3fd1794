/*
 * Generic base for order-detail screens. One request loads an order's details by ID, and another
 * posts a map the caller builds to change the order's state. The type parameter lets subclasses
 * such as BillDueOrderInfoModel narrow the callback type while reusing both requests. Each request
 * runs on an IO thread, and the raw body text reaches onRecOrderInfoSuc or onOrderStateSuc on the
 * main thread.
 */
package com.daltetix.chadaoforandroid.model.bill.good;

import com.daltetix.chadaoforandroid.callback.IRecOrderInfoCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

public class RecOrderInfoModel<T extends IRecOrderInfoCallback> implements IModel {
    /**
     * 获取订货单中订单详情
     * @param recOrderId 订单ID
     */
    public void sendNetRecOrderInfo(String tag, String recOrderId, T callback) {
        // Only recOrderId varies. The key and shop id come from MmkvUtil at the moment of the
        // call.
        RetrofitCreator.getNetCreator().sendNetRecOrderInfo(MmkvUtil.getKey(), MmkvUtil.getShopId(), recOrderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onRecOrderInfoSuc(responseBody.string());
                        } catch (IOException e) {
                            // On a read failure the trace is printed and onRecOrderInfoSuc is not
                            // called.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 订货单 - 修改订单状态
     * @param map 请求参数
     */
    public void sendNetChangeRecOrder(String tag, Map<String,String> map, T callback){
        // Every field beyond the key and shop id comes from the map. This method adds nothing to
        // the map and checks nothing in it.
        RetrofitCreator.getNetCreator().sendNetChangeRecOrder(MmkvUtil.getKey(), MmkvUtil.getShopId(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onOrderStateSuc(responseBody.string());
                        } catch (IOException e) {
                            // A read failure is printed only, so the callback is not told.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
