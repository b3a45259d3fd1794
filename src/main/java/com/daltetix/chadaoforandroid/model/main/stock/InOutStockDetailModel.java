/*
 * Requests a filtered, paged list of in/out stock detail for one goods id and hands the response
 * text to IStockManCallback.onStockGoodSuc on the main thread.
 */
package com.daltetix.chadaoforandroid.model.main.stock;

import com.daltetix.chadaoforandroid.callback.IStockManCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class InOutStockDetailModel implements IModel {

    public void sendNetStockDetail(String tag, String type, String start, String end, String curpage, String goodsId, IStockManCallback callback) {
        // The filters go into a map under the keys type, start, end, curpage and goods_id. Values
        // are stored as given, so a null stays null and reaches the request unchanged. Because it
        // is a HashMap, the entries have no fixed order. The stored key and shop id and the fixed
        // 15 are passed beside the map.
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("start", start);
        map.put("end", end);
        map.put("curpage", curpage);
        map.put("goods_id", goodsId);
        RetrofitCreator.getNetCreator().sendNetStockDetail(MmkvUtil.getKey(), MmkvUtil.getShopId(), map, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onStockGoodSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
