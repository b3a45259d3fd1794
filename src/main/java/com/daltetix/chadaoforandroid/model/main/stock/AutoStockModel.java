/*
 * Reads and writes one auto-stock state value for the current shop. sendNetAutoStockState fetches
 * the value and sendNetSaveAutoState sends a new one as a string. Both run the network call on the
 * IO scheduler and deliver the response text to an IAutoStockCallback on the main thread.
 */
package com.daltetix.chadaoforandroid.model.main.stock;

import com.daltetix.chadaoforandroid.callback.IAutoStockCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class AutoStockModel implements IModel {

    public void sendNetAutoStockState(String tag, IAutoStockCallback callback) {
        RetrofitCreator.getNetCreator().sendNetAutoStockState(MmkvUtil.getKey(), MmkvUtil.getShopId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onAutoStockStateSuc(responseBody.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * autoState is passed through as given; nothing here limits it to particular values or rejects
     * null.
     */
    public void sendNetSaveAutoState(String tag, String autoState, IAutoStockCallback callback) {
        RetrofitCreator.getNetCreator().sendNetSaveAutoState(MmkvUtil.getKey(), MmkvUtil.getShopId(), autoState)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        // Because any Exception is caught, a failure inside onSaveAutoStateSuc is
                        // printed and swallowed, and the caller gets no further signal.
                        try {
                            callback.onSaveAutoStateSuc(responseBody.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
