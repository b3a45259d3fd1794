/*
 * Loads and clears the order cart (订货单购物车) for the current shop, sharing one IRecGoodCartCallback.
 * The list result goes to onCartGoodsSuc and the clear result to onClearCartSuc. Both requests
 * carry only the stored key and shop id, run on an IO thread and report on the main thread.
 */
package com.daltetix.chadaoforandroid.model.bill.good;

import com.daltetix.chadaoforandroid.callback.IRecGoodCartCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

public class RecGoodCartModel implements IModel {
    /**
     * 获取订货单购物车列表
     */
    public void sendNetRecCart(String tag, IRecGoodCartCallback callback) {
        // Each call subscribes on its own, so a list request made right after sendNetClearRecCart
        // may finish before or after the clear. Nothing here orders the two calls.
        RetrofitCreator.getNetCreator().sendNetRecCart(MmkvUtil.getKey(), MmkvUtil.getShopId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onCartGoodsSuc(responseBody.string());
                        } catch (IOException e) {
                            // If the body cannot be read, the trace is printed and onCartGoodsSuc
                            // is not called.
                            e.printStackTrace();

                        }
                    }
                });
    }

    /**
     * 清空订货单购物车
     */
    public void sendNetClearRecCart(String tag, IRecGoodCartCallback callback) {
        // There is no confirmation step in this method: calling it sends the clear request at
        // once.
        RetrofitCreator.getNetCreator().sendNetClearRecCart(MmkvUtil.getKey(), MmkvUtil.getShopId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onClearCartSuc(responseBody.string());
                        } catch (IOException e) {
                            // A read failure is printed only, so the callback hears nothing.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
