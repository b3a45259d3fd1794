/*
 * Loads the data shown on the finance management page for the current shop. The request carries
 * only MmkvUtil.getKey() and MmkvUtil.getShopId(). The body text is passed to
 * IFinanceManCallback.onFinanceManSuc on the main thread.
 */
package com.daltetix.chadaoforandroid.model.finance;

import com.daltetix.chadaoforandroid.callback.IFinanceManCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

/**
 * 财务管理页接口请求
 */
public class FinanceManModel implements IModel {
    /**
     * 发送网络请求获取财务管理页的数据
     */
    public void sendNetFinanceInfo(String tag,IFinanceManCallback callback){
        // No arguments from the caller reach the request, so repeated calls send identical
        // parameters.
        Observable<ResponseBody> observable = RetrofitCreator.getNetCreator()
                .sendNetFinanceInfo(MmkvUtil.getKey(),MmkvUtil.getShopId());
        // Subscribing here fires the request at once; io handles the call and the main thread
        // receives the result.
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag,callback){

                    @Override
                    protected void onSuccess(ResponseBody bodyString) {
                        // A read or callback exception is printed and dropped, leaving the caller
                        // without a success call.
                        try {
                            callback.onFinanceManSuc(bodyString.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
