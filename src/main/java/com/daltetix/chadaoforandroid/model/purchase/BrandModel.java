/*
 * Requests brand data with MmkvUtil.getKey() and MmkvUtil.getShopId() on an io thread and passes
 * the raw text to IBrandCallback.onBrandSuc on the main thread.
 */
package com.daltetix.chadaoforandroid.model.purchase;

import com.daltetix.chadaoforandroid.callback.IBrandCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class BrandModel implements IModel {
    public void sendNetBrandInfo(String tag, IBrandCallback callback) {
        RetrofitCreator.getNetCreator()
                .sendNetBrandInfo(MmkvUtil.getKey(), MmkvUtil.getShopId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            // Reading the body consumes it. Any exception here or in onBrandSuc is
                            // printed and not passed on.
                            callback.onBrandSuc(responseBody.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
