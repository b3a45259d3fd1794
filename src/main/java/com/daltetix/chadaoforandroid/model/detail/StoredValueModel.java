/*
 * Fetches stored-value details and cancels orders for the current shop, building on
 * ReportRecFileModel typed with IStoredValueCallback. Each request runs on the IO scheduler and
 * passes the response text to an IStoredValueCallback method on the Android main thread.
 */
package com.daltetix.chadaoforandroid.model.detail;

import com.daltetix.chadaoforandroid.callback.IStoredValueCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.report.ReportRecFileModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

//储值数据
public class StoredValueModel extends ReportRecFileModel<IStoredValueCallback> {

    //储值详情数据
    public void sendNetStoredValueDetail(String tag, int dataType, String detailId, IStoredValueCallback callback) {
        // The detail request is sent as a field map so that the id's field name can vary with
        // dataType.
        Map<String, String> map = new HashMap<>();
        map.put("key", MmkvUtil.getKey());
        map.put("shop_id", MmkvUtil.getShopId());
        // dataType 0 sends the id as lg_order_id and any other value sends it as lg_id; for
        // example dataType 0 with detailId "42" gives the fields key, shop_id and lg_order_id=42.
        map.put((dataType == 0 ? "lg_order_id" : "lg_id"), detailId);

        RetrofitCreator.getNetCreator().sendNetStoredValueDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onStoredValueSuc(responseBody.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //发送取消订单请求
    public void sendNetCancelOrder(String tag, String orderId, IStoredValueCallback callback) {
        // The order id is sent with the stored key and shop id; the reply goes to
        // onCancelOrderSuc.
        RetrofitCreator.getNetCreator().sendNetCancelOrder(MmkvUtil.getKey(), MmkvUtil.getShopId(), orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        // Any Exception, including one thrown by the callback, is printed and
                        // swallowed.
                        try {
                            callback.onCancelOrderSuc(responseBody.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
