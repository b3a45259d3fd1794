/*
 * Sends two requests tied to the same vipId: one loads details for it, and the other sends it
 * together with a payment id. Each request reads MmkvUtil.getKey() and MmkvUtil.getShopId() when
 * it is made and runs on an io thread. Each returns the raw body text to IConfirmBuyVipCallback on
 * the main thread. The two calls are independent, and nothing here makes the payment call wait for
 * the details call.
 */
package com.daltetix.chadaoforandroid.model.mine.vip;

import com.daltetix.chadaoforandroid.callback.IConfirmBuyVipCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class ConfirmBuyVipModel implements IModel {
    /**
     * Loads details for vipId. The reply goes to onVipInfoSuc, and a read or callback exception is
     * printed instead of reaching the caller.
     */
    public void sendNetVipInfo(String tag, String vipId, IConfirmBuyVipCallback callback) {
        RetrofitCreator.getNetCreator()
                .sendNetVipInfo(MmkvUtil.getKey(), MmkvUtil.getShopId(), vipId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onVipInfoSuc(responseBody.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends vipId together with payId. The reply goes to onPayInfoSuc, and any read or callback
     * exception is printed and dropped.
     */
    public void sendNetPayInfo(String tag, String vipId, String payId, IConfirmBuyVipCallback callback) {
        RetrofitCreator.getNetCreator()
                .sendNetVipPayInfo(MmkvUtil.getKey(), MmkvUtil.getShopId(), vipId, payId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onPayInfoSuc(responseBody.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
