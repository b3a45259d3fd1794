/*
 * Runs a keyword goods search for the current shop as a GET request and passes the raw response
 * text to IPurchaseGoodSearchCallback.onSearchResultSuc. The request runs on an RxJava IO thread
 * and the result is delivered on the Android main thread.
 */
package com.daltetix.chadaoforandroid.model.purchase;

import com.daltetix.chadaoforandroid.callback.IPurchaseGoodSearchCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class PurchaseGoodSearchModel implements IModel {
    public void sendNetGetGoodSearch(String tag, String keyword, IPurchaseGoodSearchCallback callback) {
        // RxJava发送网络请求
        Map<String, String> map = new HashMap<>();
        // Key and shop id are read from MmkvUtil at call time, so a search started after they
        // change uses the new values.
        map.put("key", MmkvUtil.getKey());
        map.put("shop_id", MmkvUtil.getShopId());
        map.put("keyword", keyword);


        RetrofitCreator
                .getNetCreator()
                .sendNetGetUrl("index.php?do=goods&of=search_list", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody info) {
                        // 通知外界网络请求结果(数据)
                        try {
                            // If reading the body or the callback throws, the exception is only
                            // printed and the caller gets no result.
                            callback.onSearchResultSuc(info.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                });

    }

}
