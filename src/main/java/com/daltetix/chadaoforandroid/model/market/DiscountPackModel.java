/*
 * Loads pages of discount packages and deletes a package by dpp_id, each as one asynchronous
 * request whose raw response text goes to IDiscountPackCallback. Both methods read the key and
 * shop id from MmkvUtil, run the request on an RxJava IO thread and deliver results on the Android
 * main thread.
 */
package com.daltetix.chadaoforandroid.model.market;

import com.daltetix.chadaoforandroid.callback.IDiscountPackCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

/**
 * 优惠套餐页面数据请求成功
 */
public class DiscountPackModel implements IModel {

    /**
     * pageNum is passed through untouched alongside a fixed 15, so the caller decides which page
     * is fetched. The reply text arrives through onDisPackInfoSuc.
     */
    public void sendNetDisPack(String tag,int pageNum, IDiscountPackCallback callback) {
        RetrofitCreator.getNetCreator()
                .sendNetDisPack(MmkvUtil.getKey(),MmkvUtil.getShopId(),pageNum,15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag,callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            // Any exception while reading the body is caught and printed, not only
                            // IOException, and in that case the callback is skipped.
                            callback.onDisPackInfoSuc(responseBody.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Deletes the package whose dpp_id is given here as a string. On success, onDelDisPackSuc
     * receives the server's reply text.
     */
    public void sendNetDelDisPack(String tag,String dpp_id, IDiscountPackCallback callback) {
        RetrofitCreator.getNetCreator()
                .sendNetDelDisPack(MmkvUtil.getKey(),MmkvUtil.getShopId(),dpp_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag,callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onDelDisPackSuc(responseBody.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
