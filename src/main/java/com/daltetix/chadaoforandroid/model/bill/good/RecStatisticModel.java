/*
 * Requests the statistics for one order (订货单) by its ID for the current shop. The raw response
 * text goes to onRecInfoSuccess on the main thread.
 */
package com.daltetix.chadaoforandroid.model.bill.good;

import com.daltetix.chadaoforandroid.callback.IRecStatisticCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

public class RecStatisticModel implements IModel {
    /**
     * 获取订货单统计
     * @param recId 订货单ID
     */
    public void sendNetRecInfo(String tag,String recId,IRecStatisticCallback callback) {
        // recId is the only input that varies. The key and shop id are read from MmkvUtil at the
        // moment of the call.
        RetrofitCreator.getNetCreator().sendNetRecInfo(MmkvUtil.getKey(), MmkvUtil.getShopId(), recId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onRecInfoSuccess(responseBody.string());
                        } catch (IOException e) {
                            // If the body cannot be read, the trace is printed and
                            // onRecInfoSuccess is not called, so the callback gets no notice.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
