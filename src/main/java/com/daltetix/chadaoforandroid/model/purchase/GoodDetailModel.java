/*
 * Sends two independent requests about one goods item, both keyed by MmkvUtil.getKey(),
 * MmkvUtil.getShopId() and goodId. One loads the item's details and the other sends a collect
 * request. Each runs on an io thread and delivers the raw body text to IGoodDetailCallback on the
 * main thread, through onGoodInfoSuc and onCollectSuc respectively.
 */
package com.daltetix.chadaoforandroid.model.purchase;

import com.daltetix.chadaoforandroid.callback.IGoodDetailCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class GoodDetailModel implements IModel {
    /**
     * The reply goes to onGoodInfoSuc. Read or callback exceptions are printed and dropped.
     */
    public void sendNetGetGoodDetail(String tag, String goodId, IGoodDetailCallback callback) {
        RetrofitCreator.getNetCreator()
                .sendNetPurchaseGoodDetail(MmkvUtil.getKey(), MmkvUtil.getShopId(), goodId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onGoodInfoSuc(responseBody.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Nothing is cached or guarded here, so every call sends a fresh request, including a repeated
     * call for the same goodId.
     */
    public void sendNetCollectGood(String tag, String goodId, IGoodDetailCallback callback) {
        RetrofitCreator.getNetCreator()
                .sendNetCollectGood(MmkvUtil.getKey(), MmkvUtil.getShopId(), goodId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onCollectSuc(responseBody.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
