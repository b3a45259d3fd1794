/*
 * Requests one page of a supplier's goods, filtered by type, category, order and name, and returns
 * the raw response text through ISupplierGoodListCallback.onGoodSuc. The request runs on an RxJava
 * IO thread and the callback runs on the Android main thread.
 */
package com.daltetix.chadaoforandroid.model.purchase;

import com.daltetix.chadaoforandroid.callback.ISupplierGoodListCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class SupplierGoodListModel implements IModel {
    public void sendNetGetGoodList(String heartBeat, String key, String type, String kindId, String order, String goodName, int curPage, ISupplierGoodListCallback callback) {
        // RxJava发送网络请求
        Map<String, String> map = new HashMap<>();
        map.put("shop_id", MmkvUtil.getShopId());
        // The parameter named key holds the store id. The key from MmkvUtil is passed to
        // sendNetMoreInfoInfo separately, along with the constant 15.
        map.put("store_id", key);
        map.put("order", order);
        map.put("type", type);
        // curPage goes out as text, so page 2 sends curpage=2.
        map.put("curpage", String.valueOf(curPage));
        map.put("stc_id", kindId);
        map.put("keyword", goodName);

        RetrofitCreator
                .getNetCreator()
                .sendNetMoreInfoInfo("index.php?do=store&of=goods_list", MmkvUtil.getKey(), map, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(heartBeat, callback) {
                    @Override
                    protected void onSuccess(ResponseBody info) {
                        try {
                            // A read or callback exception is caught and printed, and no success
                            // call follows.
                            callback.onGoodSuc(info.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
