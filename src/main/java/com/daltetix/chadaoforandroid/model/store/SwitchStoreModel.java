/*
 * Lists the user's stores, switches the active store and saves a default store. Each is one
 * request on the io scheduler whose raw response text reaches the callback on the main thread. The
 * current shop id and member id are read from MmkvUtil when each request starts. Nothing here
 * writes the new shop back to storage, so the response string is all the caller gets to act on.
 */
package com.daltetix.chadaoforandroid.model.store;

import com.daltetix.chadaoforandroid.callback.ISwitchStoreCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

public class SwitchStoreModel implements IModel {

    /*门店列表*/
    public void sendNetStoreList(final String tag, final ISwitchStoreCallback callback) {
        // Only the key is sent, and the list is not kept here, so each call issues a new request.
        RetrofitCreator.getNetCreator().sendNetStoreList(MmkvUtil.getKey())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.storeListSuccess(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /*切换门店*/
    public void sendNetSwitchStore(final String tag, final String targetShopId, final ISwitchStoreCallback callback) {
        // Sends the currently stored shop id alongside the target, so the stored value must still
        // name the store being left when this is called.
        RetrofitCreator.getNetCreator().sendNetSwitchStore(MmkvUtil.getKey(), MmkvUtil.getShopId(), targetShopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.switchStoreSuccess(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /*切换默认门店*/
    public void sendNetSwitchDefaultStore(final String tag, final String targetShopId, final ISwitchStoreCallback callback) {
        // Adds the stored member id to the same current and target shop ids that a plain switch
        // sends.
        RetrofitCreator.getNetCreator().sendNetSwitchDefaultStore(MmkvUtil.getKey(), MmkvUtil.getShopId(), targetShopId, MmkvUtil.getMemberId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        // A failed body read prints the trace and skips saveDefaultStoreSuccess.
                        try {
                            callback.saveDefaultStoreSuccess(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
