/*
 * Issues two requests for the current shop: one loads the permission list and one deletes an entry
 * by id. Each builds an RxJava chain that runs the call on the IO scheduler, switches to the main
 * thread, and passes the response body text to the matching IPermManCallback method. Only
 * onSuccess is overridden, so every other outcome is left to NetObserver, which gets the same tag
 * and callback.
 */
package com.daltetix.chadaoforandroid.model.main.perm;

import com.daltetix.chadaoforandroid.callback.IPermManCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

public class PermManModel implements IModel {

    public void sendNetPermInfo(String tag, IPermManCallback callback) {
        RetrofitCreator.getNetCreator().sendNetPermInfo(MmkvUtil.getKey(), MmkvUtil.getShopId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        // A failure while reading the body is only printed, and onPermInfoSuc is
                        // then skipped.
                        try {
                            callback.onPermInfoSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void sendNetDelPermInfo(String tag, String id, IPermManCallback callback) {
        // The fourth argument is fixed to an empty string here. PermStateManModel sends its json
        // through the same endpoint method in that slot.
        RetrofitCreator.getNetCreator().sendNetDelPermInfo(MmkvUtil.getKey(), MmkvUtil.getShopId(), id, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onDelPermSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
