/*
 * Requests the stores the user belongs to and passes the raw response text to onStoresSuc on the
 * main thread. The type parameter lets subclasses such as StockAnalyseModel reuse this request
 * with their own callback interface, as long as it extends IStoresCallback.
 */
package com.daltetix.chadaoforandroid.model.stores;

import com.daltetix.chadaoforandroid.callback.IStoresCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

public class StoresModel<T extends IStoresCallback> implements IModel {

    /*获取所属门店*/
    public void sendNetStores(final String tag, final T callback) {
        RetrofitCreator.getNetCreator().sendNetStatisticStores(MmkvUtil.getKey())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        // Only IOException from reading the body is caught, so an exception thrown
                        // by onStoresSuc escapes onSuccess.
                        try {
                            callback.onStoresSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
