/*
 * Posts the key and shop id to the shop_message index endpoint and passes the raw response text to
 * IPurchaseMsgCallback.onMsgSuc. The request runs on an RxJava IO thread, and the callback runs on
 * the Android main thread through a NetObserver built from the heartBeat string and the callback.
 */
package com.daltetix.chadaoforandroid.model.purchase;

import com.daltetix.chadaoforandroid.callback.IPurchaseMsgCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class PurchaseMsgModel implements IModel{
    public void sendNetGetMsgInfo(String heartBeat,IPurchaseMsgCallback callback){
        // RxJava发送网络请求
        Map<String, String> map = new HashMap<>();
        // Both values are read from MmkvUtil each time the method runs.
        map.put("key", MmkvUtil.getKey());
        map.put("shop_id", MmkvUtil.getShopId());
        RetrofitCreator
                .getNetCreator()
                .sendNetPostUrl("index.php?do=shop_message&of=index", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(heartBeat, callback) {
                    @Override
                    protected void onSuccess(ResponseBody info) {
                        // 通知外界网络请求结果(数据)
                        try {
                            // An exception from reading the body or from onMsgSuc is caught and
                            // printed, so the caller then gets no success call.
                            callback.onMsgSuc(info.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
