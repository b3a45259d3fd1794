/*
 * Requests one page of deposit records for the current shop, filtered by the caller's time and
 * state strings, and delivers the raw response text to IDepositRecCallback.onDepositSuc on the
 * main thread.
 */
package com.daltetix.chadaoforandroid.model.finance;

import com.daltetix.chadaoforandroid.callback.IDepositRecCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class DepositRecModel implements IModel {
    public void sendNetDepositRec(String tag, String curPage, String time,String state, IDepositRecCallback callback){
        Map<String,String> map = new HashMap<>();
        map.put("curpage",curPage);
        // Page size is fixed here: String.valueOf(15) sends "15" under page, while curpage carries
        // the caller's page value unchanged, so paging callers only vary curPage.
        map.put("page",String.valueOf(15));
        map.put("time",time);
        map.put("state",state);
        Observable<ResponseBody> observable = RetrofitCreator.getNetCreator()
                .sendNetDepositRec(MmkvUtil.getKey(),MmkvUtil.getShopId(),map);
        // The network call runs on the io scheduler and onSuccess runs on the main thread; the tag
        // and callback go to NetObserver for everything other than success.
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag,callback){

                    @Override
                    protected void onSuccess(ResponseBody bodyString) {
                        // If reading the body or the callback itself throws, the exception is only
                        // printed and the callback gets no result.
                        try {
                            callback.onDepositSuc(bodyString.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
