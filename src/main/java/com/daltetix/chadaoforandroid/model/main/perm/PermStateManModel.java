/*
 * Loads the detail of one child permission entry by id and saves changes to it, delivering the raw
 * response text to an IPermStateManCallback on the Android main thread. Both requests use the key
 * and shop id stored in MmkvUtil at call time and run on the RxJava IO scheduler.
 */
package com.daltetix.chadaoforandroid.model.main.perm;

import com.daltetix.chadaoforandroid.callback.IPermStateManCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

public class PermStateManModel implements IModel {

    public void sendNetChildPermDetail(String tag, String id, IPermStateManCallback callback) {
        RetrofitCreator.getNetCreator().sendNetChildPermDetail(MmkvUtil.getKey(), MmkvUtil.getShopId(), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onPermInfoSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void sendNetSavePermInfo(String tag, String id, String json, IPermStateManCallback callback) {
        // Saving reuses sendNetDelPermInfo, putting the caller's json in the slot where
        // PermManModel's delete passes an empty string. The json is forwarded as given, with no
        // check that it is non-null or well formed.
        RetrofitCreator.getNetCreator().sendNetDelPermInfo(MmkvUtil.getKey(), MmkvUtil.getShopId(), id, json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        // An IOException while reading the body is printed, and onChangePermSuc is
                        // not reached.
                        try {
                            callback.onChangePermSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
