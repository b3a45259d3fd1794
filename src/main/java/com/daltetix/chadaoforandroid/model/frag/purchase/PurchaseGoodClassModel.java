/*
 * Fetches the purchase goods data for one class id and hands the raw response text to
 * onPageInfoSuc. The request uses the stored key and shop id, runs on the RxJava IO scheduler, and
 * its result is observed on the Android main thread.
 */
package com.daltetix.chadaoforandroid.model.frag.purchase;

import com.daltetix.chadaoforandroid.callback.IPurchaseGoodClassCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

public class PurchaseGoodClassModel implements IModel {

    /**
     * classId is forwarded to sendNetPurchaseClass unchanged, and every call makes a new request
     * with no caching of earlier results.
     */
    public void sendNetGetClassInfo(String tag, String classId, IPurchaseGoodClassCallback callback) {
        RetrofitCreator.getNetCreator().sendNetPurchaseClass(MmkvUtil.getKey(), MmkvUtil.getShopId(), classId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onPageInfoSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


}
