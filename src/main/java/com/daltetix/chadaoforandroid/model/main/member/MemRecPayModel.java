/*
 * Drives the recharge payment flow against the backend: one method updates an order's state, one
 * submits a payment, and one keeps asking for a payment result. Each method builds its request
 * from MmkvUtil.getKey(), MmkvUtil.getShopId() and its own argument, and runs it on an IO thread.
 * Each response body is read as a String and posted to the matching IMemRecPayCallback method on
 * the main thread. The methods share no state, so nothing here fixes the order in which they are
 * called; that order is up to the caller.
 */
package com.daltetix.chadaoforandroid.model.main.member;

import com.daltetix.chadaoforandroid.callback.IMemRecPayCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

/**
 * 充值支付 - 数据 Model
 */
public class MemRecPayModel implements IModel
{

    /**
     * 调用后台 接口 更新订单状态
     *
     * @param tag    tag
     * @param params param
     * @param callback callback
     */
    public void sendNetChangeState(final String tag, Map<String, String> params, final IMemRecPayCallback callback)
    {

        // params is passed on unchanged; this model adds nothing to it and reads none of its keys.
        Observable<ResponseBody> observable = RetrofitCreator.getNetCreator().sendNetChangeState(MmkvUtil.getKey(), MmkvUtil.getShopId(), params);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback)
                {
                    @Override
                    protected void onSuccess(ResponseBody data)
                    {
                        try
                        {
                            // The state-update response reaches onChangeStateSuc as raw text. If
                            // reading the body throws, the error is only printed and that callback
                            // is skipped.
                            callback.onChangeStateSuc(data.string());
                        } catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 调用后台 接口 订单支付
     *
     * @param tag    tag
     * @param params param
     * @param callback callback
     */
    public void sendNetPayCode(final String tag, Map<String, String> params, final IMemRecPayCallback callback)
    {
        // Same request shape as sendNetChangeState, with params passed unchanged; only the
        // endpoint and the callback method differ.
        Observable<ResponseBody> observable = RetrofitCreator.getNetCreator().sendNetPayCode(MmkvUtil.getKey(), MmkvUtil.getShopId(), params);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback)
                {
                    @Override
                    protected void onSuccess(ResponseBody data)
                    {
                        try
                        {
                            callback.onOrderPaySuc(data.string());
                        } catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 支付 结果轮询
     * @param tag tag
     * @param orderId 订单 id
     * @param callback callback
     */
    public void sendNetLopper(final String tag, String orderId, final IMemRecPayCallback callback)
    {
        // Only orderId varies between calls, and the same request is re-sent each round, so every
        // round asks about this one order.
        Observable<ResponseBody> observable = RetrofitCreator.getNetCreator().sendNetLooperPayResult(MmkvUtil.getKey(), MmkvUtil.getShopId(), orderId);
        // repeatWhen resubscribes to the request each time it completes. The handler receives a
        // stream with one item per completion, and each item it emits starts a new subscription.
        // An error from the request is not repeated; it ends the chain.
        observable = observable.repeatWhen(new Function<Observable<Object>, ObservableSource<Integer>>()
        {
            @Override
            public ObservableSource<Integer> apply(Observable<Object> objectObservable) throws Exception
            {
                return objectObservable.flatMap(new Function<Object, ObservableSource<Integer>>()
                {
                    @Override
                    public ObservableSource<Integer> apply(Object o) throws Exception
                    {
                        // Each completion is mapped to one item delayed by 2000 ms, so a new
                        // request starts two seconds after the previous one finishes. For example,
                        // a reply at 0.3 s means the next request goes out at about 2.3 s. The
                        // value 1 is never read; only the time it arrives matters.
                        return Observable.just(1).delay(2000, TimeUnit.MILLISECONDS);
                    }
                });
            }
        });

        // The loop has no count limit, and nothing in this method ends it, so it runs until the
        // subscription is disposed or a request errors.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback)
                {
                    @Override
                    protected void onSuccess(ResponseBody data)
                    {
                        try
                        {
                            // onLoopPayResultSuc runs once for every finished poll, not once in
                            // total, so the callback sees a series of results for the same order.
                            callback.onLoopPayResultSuc(data.string());
                        } catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
