/*
 * Requests tracking details for one shipment, identified by an express company code and a tracking
 * number, and passes the response text to ILookExpressCallback.onExpressDetailSuc on the main
 * thread.
 */
package com.daltetix.chadaoforandroid.model.purchase.order;

import com.daltetix.chadaoforandroid.callback.ILookExpressCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

public class LookExpressModel implements IModel{
    public void sendNetExpress(String tag,String expressCode,String expressNumber,ILookExpressCallback mCallback) {
        // The stored key and shop id go first, then the code and the number in that order;
        // swapping expressCode and expressNumber would send each value in the other's slot.
        RetrofitCreator.getNetCreator()
                .sendNetExpress(MmkvUtil.getKey(), MmkvUtil.getShopId(),expressCode,expressNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag,mCallback) {
                    @Override
                    protected void onSuccess(ResponseBody t) {
                        // If reading the body fails with IOException, only the stack trace is
                        // printed and onExpressDetailSuc is not called.
                        try {
                            mCallback.onExpressDetailSuc(t.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
