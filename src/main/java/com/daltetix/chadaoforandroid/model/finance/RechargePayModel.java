/*
 * Supports paying for a recharge identified by rechargeId, in two requests. One loads the order
 * details and the other fetches payment information for a chosen pay method. Both send the stored
 * session values first and return raw text through IRechargePayCallback on the main thread.
 */
package com.daltetix.chadaoforandroid.model.finance;

import com.daltetix.chadaoforandroid.callback.IRechargePayCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class RechargePayModel implements IModel {

    /**
     * Loads the recharge order; rechargeId is passed through unchanged and the result arrives
     * through onOrderInfoSuc.
     */
    public void sendNetGetRechargeInfo(String tag, String rechargeId, IRechargePayCallback callback){

        Observable<ResponseBody> observable = RetrofitCreator.getNetCreator()
                .sendNetGetRechargeInfo(MmkvUtil.getKey(),MmkvUtil.getShopId(),rechargeId);
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag,callback){

                    @Override
                    protected void onSuccess(ResponseBody bodyString) {
                        try {
                            callback.onOrderInfoSuc(bodyString.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * Requests payment information for the same order with a chosen payWay, delivering through
     * onWaitPayInfoSuc so the callback can tell this reply from the order details.
     */
    public void sendNetGetRechargePayInfo(String tag, String rechargeId, String payWay, IRechargePayCallback callback){

        // payWay and rechargeId follow the session values in that order; neither is checked here.
        Observable<ResponseBody> observable = RetrofitCreator.getNetCreator()
                .sendNetGetRechargePayInfo(MmkvUtil.getKey(),MmkvUtil.getShopId(),rechargeId,payWay);
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag,callback){

                    @Override
                    protected void onSuccess(ResponseBody bodyString) {
                        // A failure to read the body is printed and leaves onWaitPayInfoSuc
                        // uncalled.
                        try {
                            callback.onWaitPayInfoSuc(bodyString.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
