/*
 * Fetches order goods data for a state and a time range through sendNetOrdersInfo on an io thread.
 * The body text goes to IOrderStaticCallback.onOrderInfoSuc on the main thread.
 */
package com.daltetix.chadaoforandroid.model.purchase;

import com.daltetix.chadaoforandroid.callback.IOrderStaticCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class OrderStaticModel implements IModel {
    /**
     * No shop id is sent, only MmkvUtil.getKey(). state, startTime and endTime are passed through
     * as strings, with no check of their order or format.
     */
    public void sendNetOrderGoodsInfo(String tag, String state, String startTime, String endTime,
                                      IOrderStaticCallback callback) {
        RetrofitCreator.getNetCreator()
                .sendNetOrdersInfo(MmkvUtil.getKey(), state,
                        startTime, endTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onOrderInfoSuc(responseBody.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
