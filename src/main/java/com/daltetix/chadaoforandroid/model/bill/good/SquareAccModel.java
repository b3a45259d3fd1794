/*
 * Sends the scan-to-pay requests for a shop: submitting pay-code data, polling the payment result
 * every two seconds, and fetching due-bill or custom order info. Each method reads the session key
 * and shop id from MmkvUtil when it is called, runs the request on RxJava's IO scheduler, switches
 * to the Android main thread, and hands the raw response body as a string to one
 * ISquareAccCallback method. The class builds on RecOrderInfoModel typed with the same callback
 * interface, so all of its results are reported through that one interface.
 */
package com.daltetix.chadaoforandroid.model.bill.good;

import com.daltetix.chadaoforandroid.callback.ISquareAccCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

//扫码收款 Model
public class SquareAccModel extends RecOrderInfoModel<ISquareAccCallback> {

    //发送支付码信息
    public void sendNetPayCode(String tag, Map<String, String> map, ISquareAccCallback callback) {
        // The caller's map is forwarded as is, next to the key and shop id; on success the body
        // text goes to onOrderPaySuc.
        RetrofitCreator.getNetCreator().sendNetPayCode(MmkvUtil.getKey(), MmkvUtil.getShopId(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        // string() reads the whole body; if reading throws IOException it is
                        // printed and the callback is not called. Only IOException is caught, so
                        // an exception thrown inside the callback escapes onSuccess.
                        try {
                            callback.onOrderPaySuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //每2秒轮询一次支付结果
    public void sendNetLopper(String tag, String orderId, ISquareAccCallback callback) {
        // repeatWhen resubscribes to the result request each time it completes, after a 2000 ms
        // delay made by Observable.just(1).delay, so every poll reply reaches onLoopPayResultSuc
        // in turn. The loop has no end condition of its own; it runs until the subscription is
        // disposed or the request errors, which ends the repetition.
        RetrofitCreator.getNetCreator().sendNetLooperPayResult(MmkvUtil.getKey(), MmkvUtil.getShopId(), orderId)
                .repeatWhen(objectObservable -> objectObservable
                        .flatMap(o -> Observable.just(1)
                                .delay(2000, TimeUnit.MILLISECONDS)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onLoopPayResultSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //获取订单信息
    public void sendNetBillDueOrderInfo(String tag, String orderId, ISquareAccCallback callback) {
        RetrofitCreator.getNetCreator().sendNetBillDueOrderInfo(MmkvUtil.getKey(), MmkvUtil.getShopId(), orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            // This is the same callback method that sendNetCustomOrderInfo uses,
                            // so the callback cannot tell which request supplied the body.
                            callback.onRecOrderInfoSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //获取自定义订单信息
    public void sendNetCustomOrderInfo(String tag, String pageIndex, String userId, ISquareAccCallback callback) {
        // pageIndex and userId are passed as strings, unchanged, after the key and shop id.
        RetrofitCreator.getNetCreator().sendNetCustomOrderInfo(MmkvUtil.getKey(), MmkvUtil.getShopId(), pageIndex, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onRecOrderInfoSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
