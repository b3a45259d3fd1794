/*
 * Sends two store requests off the main thread and returns each raw response body, as a string, to
 * an IStoreManCallback on the main thread. Both calls read MmkvUtil.getKey() when they are made.
 * The store list also reads MmkvUtil.getShopId(), while the rename takes its store id from the
 * caller. Only onSuccess is overridden, so every other outcome is left to NetObserver, which
 * receives the tag and the callback.
 */
package com.daltetix.chadaoforandroid.model.mine.store;

import com.daltetix.chadaoforandroid.callback.IStoreManCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

public class StoreManModel implements IModel {

    /**
     * Fetches the store list and passes the JSON unparsed to onStoresSuc.
     */
    public void sendNetStores(String tag, IStoreManCallback callback) {
        RetrofitCreator.getNetCreator()
                .sendNetCompanyInfo(MmkvUtil.getKey(), MmkvUtil.getShopId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            // string() consumes the body, so it can be read only once. If the read
                            // throws, the stack trace is printed and onStoresSuc is not called.
                            // Only IOException is caught, so a runtime exception from the callback
                            // escapes onSuccess.
                            callback.onStoresSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Renames storeId to storeName. The reply goes to onChangeStoreNameSuc, with the same
     * read-once and print-on-failure handling as the store list.
     */
    public void sendNetChangeShopName(String tag, String storeId, String storeName, IStoreManCallback
            callback) {
        RetrofitCreator.getNetCreator()
                .sendNetChangeStoreName(MmkvUtil.getKey(), storeId, storeName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onChangeStoreNameSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
