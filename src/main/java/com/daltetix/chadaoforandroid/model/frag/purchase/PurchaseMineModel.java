/*
 * Posts the stored key and shop id to the shop info path and passes the raw reply text to
 * onCheckMoneySuc. The request runs on the RxJava IO scheduler and its result is delivered on the
 * Android main thread.
 */
package com.daltetix.chadaoforandroid.model.frag.purchase;

import com.daltetix.chadaoforandroid.callback.IPurchaseMineCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class PurchaseMineModel implements IModel {

    public void checkFinanceAuthor(String tag, IPurchaseMineCallback callback) {
        // A fresh map is built on each call, so the key and shop id sent are whatever MmkvUtil
        // holds at that moment.
        HashMap<String, String> map = new HashMap<>();
        map.put("key", MmkvUtil.getKey());
        map.put("shop_id", MmkvUtil.getShopId());
        RetrofitCreator.getNetCreator().sendNetPostUrl("index.php?do=shop&of=shop_info", map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            // If the body read fails, the trace is printed and onCheckMoneySuc is
                            // skipped.
                            callback.onCheckMoneySuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
