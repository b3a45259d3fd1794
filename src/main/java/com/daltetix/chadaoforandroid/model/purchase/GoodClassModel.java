/*
 * Posts key, shop id and the given storeId as one form to the store_goods_class path through
 * sendNetPostUrl on an io thread. The body text goes to IGoodClassCallback.onSupplierSuc on the
 * main thread.
 */
package com.daltetix.chadaoforandroid.model.purchase;

import com.daltetix.chadaoforandroid.callback.IGoodClassCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.ResponseBody;

public class GoodClassModel implements IModel {
    public void sendNetGetClassInfo(String tag, String storeId, IGoodClassCallback callback) {
        // Unlike calls that pass the key as a separate argument, this method puts the key into the
        // form body together with both ids.
        HashMap<String, String> params = new HashMap<>();
        params.put("key", MmkvUtil.getKey());
        params.put("shop_id", MmkvUtil.getShopId());
        params.put("store_id", storeId);
        RetrofitCreator.getNetCreator()
                .sendNetPostUrl("index.php?do=store&of=store_goods_class", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            // A read failure, or an exception from onSupplierSuc, is printed and
                            // goes no further.
                            callback.onSupplierSuc(responseBody.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }
}
