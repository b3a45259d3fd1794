/*
 * Loads and saves the shop's system price information. Loading goes through the sendNetMineInfo
 * endpoint with the stored key and shop id. Saving posts the caller's res string with the key.
 * Both requests run on the IO scheduler, report on the main thread, and pass the body text to the
 * matching ISystemPriceCallback method.
 */
package com.daltetix.chadaoforandroid.model.mine.good;

import com.daltetix.chadaoforandroid.callback.ISystemPriceCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

public class SystemPriceModel implements IModel {

    public void sendNetSystemPrice(String tag, ISystemPriceCallback callback) {
        // The price data comes from the endpoint method named sendNetMineInfo, so that response,
        // not a dedicated price call, becomes the input to onSysPriceSuc.
        RetrofitCreator.getNetCreator().sendNetMineInfo(MmkvUtil.getKey(), MmkvUtil.getShopId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onSysPriceSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void sendNetSaveSystemPrice(String tag, String res, ISystemPriceCallback callback) {
        // res is sent verbatim with only the key; the shop id is not part of this request.
        RetrofitCreator.getNetCreator().sendNetSaveSystemPrice(MmkvUtil.getKey(), res)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onSavePriceInfoSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
