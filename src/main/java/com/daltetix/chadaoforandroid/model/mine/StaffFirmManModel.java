/*
 * Fetches the shop's account and staff list and passes the raw reply text to
 * IStaffFirmManCallback.onStaffManSuc. The request runs on an RxJava IO thread and the result is
 * delivered on the Android main thread.
 */
package com.daltetix.chadaoforandroid.model.mine;

import com.daltetix.chadaoforandroid.callback.IStaffFirmManCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

public class StaffFirmManModel implements IModel {

    /**
     * 商家账号信息(员工管理)
     * @param tag
     * @param callback
     */
    public void sendNetStoresStaff(String tag, IStaffFirmManCallback callback) {
        // The key and shop id are read from MmkvUtil at call time, so the list follows whichever
        // shop is currently stored.
        RetrofitCreator.getNetCreator()
                .sendNetStoresStaff(MmkvUtil.getKey(),MmkvUtil.getShopId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag,callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            // An IOException while reading the body is printed, and the callback
                            // is skipped.
                            callback.onStaffManSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
