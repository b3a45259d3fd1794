/*
 * Serves screens that load paged lists and change a state flag, with the endpoint supplied by the
 * caller rather than fixed here. sendNetInfo issues a GET with paging fields and reports through
 * onDataSuc. sendNetState issues a POST with one caller-named field and reports through
 * onStateSuc. Both run on an RxJava IO thread and call back on the Android main thread.
 */
package com.daltetix.chadaoforandroid.model.purchase;

import com.daltetix.chadaoforandroid.callback.IPurchaseMeCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class PurchaseMeModel implements IModel{
    public void sendNetInfo(String tag,String url,int page,IPurchaseMeCallback callback){
        Map<String, String> map = new HashMap<>();
        map.put("key", MmkvUtil.getKey());
        map.put("shop_id", MmkvUtil.getShopId());
        // curpage is the caller's page number as text, while page is fixed at "10"; page 2 sends
        // curpage=2 and page=10.
        map.put("curpage", String.valueOf(page));
        map.put("page","10");

        RetrofitCreator
                .getNetCreator()
                .sendNetGetUrl(url, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody info) {
                        // 通知外界网络请求结果(数据)
                        try {
                            callback.onDataSuc(info.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                });
    }

    public void sendNetState(String tag,String url,String state,String type,IPurchaseMeCallback callback){
        Map<String, String> map = new HashMap<>();
        map.put("key", MmkvUtil.getKey());
        map.put("shop_id", MmkvUtil.getShopId());
        // The caller's state string becomes the parameter name and type becomes its value, so
        // state "s" with type "1" sends s=1. A state equal to key or shop_id would replace that
        // entry.
        map.put(state,type);

        RetrofitCreator
                .getNetCreator()
                .sendNetPostUrl(url, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody info) {
                        // 通知外界网络请求结果(数据)
                        try {
                            callback.onStateSuc(info.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                });
    }
}
