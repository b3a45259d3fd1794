/*
 * Loads one return record by its id and gives the response text to IOrderReturnCallback.onResult
 * on the main thread.
 */
package com.daltetix.chadaoforandroid.model.purchase.order;

import com.daltetix.chadaoforandroid.callback.IOrderReturnCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

public class OrderReturnModel implements IModel{
    public void sendNetOrderDetail(String tag,String returnId,IOrderReturnCallback mCallback){
        // This calls sendNetOrderReturn and passes returnId after the stored key and shop id.
        RetrofitCreator.getNetCreator()
                .sendNetOrderReturn(MmkvUtil.getKey(), MmkvUtil.getShopId(),returnId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag,mCallback) {
                    @Override
                    protected void onSuccess(ResponseBody t) {
                        // If reading the body throws IOException, the trace is printed and
                        // onResult is skipped, so the caller gets no success call for that
                        // request.
                        try {
                            mCallback.onResult(t.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
