/*
 * Fetches one integral-detail record by id, using the stored session key and shop id, and passes
 * the response text to IIntegralInfoCallback.onIntegralInfoSuc on the Android main thread after
 * the request runs on the IO scheduler.
 */
package com.daltetix.chadaoforandroid.model.detail;

import com.daltetix.chadaoforandroid.callback.IIntegralInfoCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

//积分数据
public class IntegralInfoModel implements IModel {

    //发送积分请求
    public void sendNetIntegralInfo(String tag, String integralId, IIntegralInfoCallback callback) {
        // integralId is sent unchanged after the key and shop id.
        RetrofitCreator.getNetCreator().sendNetIntegralDetail(MmkvUtil.getKey(), MmkvUtil.getShopId(), integralId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        // Any Exception, including one thrown by the callback, is printed and
                        // swallowed here.
                        try {
                            callback.onIntegralInfoSuc(responseBody.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
