/*
 * Inherits the order-detail and state-change requests of RecOrderInfoModel, bound to
 * IBillDueInfoCallback. It adds one request that confirms an order's debt (欠账). The confirmation
 * is sent with the stored key and shop id on an IO thread, and its raw body text reaches
 * onConfirmBillDueSuc on the main thread.
 */
package com.daltetix.chadaoforandroid.model.bill.good;

import com.daltetix.chadaoforandroid.callback.IBillDueInfoCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

public class BillDueOrderInfoModel extends RecOrderInfoModel<IBillDueInfoCallback> {
    /**
     * 欠账确认
     * @param recOrderId 订单ID
     */
    public void sendNetConfirmBillDue(String tag, String recOrderId, IBillDueInfoCallback callback) {
        // The order ID is the only value that varies per call. The key and shop id come from
        // MmkvUtil at the moment of the call.
        RetrofitCreator.getNetCreator().sendNetConfirmBillDue(MmkvUtil.getKey(), MmkvUtil.getShopId(), recOrderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onConfirmBillDueSuc(responseBody.string());
                        } catch (IOException e) {
                            // If the body cannot be read, the trace is printed and the callback is
                            // not told.
                            e.printStackTrace();
                        }
                    }
                });
    }

}
