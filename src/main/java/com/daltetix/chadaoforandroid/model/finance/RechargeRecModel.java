/*
 * Fetches one page of recharge detail records of a given type for the current shop. Each page
 * holds a fixed 15 entries, and the raw text goes to IRechargeRecCallback.onRechargeRecSuc.
 */
package com.daltetix.chadaoforandroid.model.finance;

import com.daltetix.chadaoforandroid.callback.IRechargeRecCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class RechargeRecModel implements IModel {

    public void sendNetRechargeDetailInfo(String tag, String curPage, int type, IRechargeRecCallback callback){
        // Unlike the map-based list requests, curPage, type and the page size go as separate
        // arguments; type is an int and the size is the int literal 15.
        Observable<ResponseBody> observable = RetrofitCreator.getNetCreator()
                .sendNetRechargeDetailInfo(MmkvUtil.getKey(),MmkvUtil.getShopId(),curPage,type,15);
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag,callback){
                    @Override
                    protected void onSuccess(ResponseBody bodyString) {
                        // On a read failure the stack trace is printed and no record page reaches
                        // the callback.
                        try {
                            callback.onRechargeRecSuc(bodyString.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
