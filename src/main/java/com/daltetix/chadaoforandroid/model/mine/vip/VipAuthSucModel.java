/*
 * Makes one request with MmkvUtil.getKey() and MmkvUtil.getShopId() on an io thread and passes the
 * body text to IVipAuthSucCallback.onVipAuthInfoSuc on the main thread.
 */
package com.daltetix.chadaoforandroid.model.mine.vip;

import com.daltetix.chadaoforandroid.callback.IVipAuthSucCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class VipAuthSucModel implements IModel {
    public void sendNetVipAuthSucInfo(String tag, IVipAuthSucCallback callback) {
        RetrofitCreator.getNetCreator()
                .sendNetVipAuthSucInfo(MmkvUtil.getKey(), MmkvUtil.getShopId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            // The body can be read only once. A failure here, or an exception
                            // thrown by onVipAuthInfoSuc, is caught and printed, and the callback
                            // receives no further notice.
                            callback.onVipAuthInfoSuc(responseBody.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
