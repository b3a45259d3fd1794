/*
 * Fetches VIP info using only MmkvUtil.getKey() as the request argument. The request runs on an io
 * thread, and the body text goes to IBuyVipIndexCallback.onVipSuc on the main thread.
 */
package com.daltetix.chadaoforandroid.model.mine.vip;

import com.daltetix.chadaoforandroid.callback.IBuyVipIndexCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class BuyVipIndexModel implements IModel {
    public void sendNetStoreVipInfo(String tag, IBuyVipIndexCallback callback) {
        RetrofitCreator.getNetCreator()
                .sendNetStoreVipInfo(MmkvUtil.getKey())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            // Exception is caught rather than only IOException. Any failure while
                            // reading the body, or inside onVipSuc, is printed and swallowed
                            // instead of leaving onSuccess.
                            callback.onVipSuc(responseBody.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
