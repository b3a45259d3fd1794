/*
 * Requests details for one order id and passes the raw response text to an
 * IFastForeStageDetailCallback.
 */
package com.daltetix.chadaoforandroid.model.bill.detail;

import com.daltetix.chadaoforandroid.callback.IFastForeStageDetailCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

/**
 * <pre>
 *     desc   : 快速前置店铺信息数据模块
 * </pre>
 */
public class FastForeStageDetailModel implements IModel {

    //快速前置在一个单据里面的订单信息
    public void sendNetFastOrderDetail(String tag, String id, IFastForeStageDetailCallback callback) {
        // The key and shop id are read from MMKV at call time, so the request uses whatever
        // account is saved when this runs. The call runs on an IO thread, and the reply is
        // delivered on the main thread.
        RetrofitCreator.getNetCreator().sendNetFastOrderDetail(MmkvUtil.getKey(), MmkvUtil.getShopId(), id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        // Any exception from reading the body or from the callback itself is
                        // printed and swallowed.
                        try {
                            callback.onForeDetailSuc(responseBody.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
