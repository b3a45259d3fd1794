/*
 * Loads a paged list of allot records filtered by type and a start–end range, delivering the
 * response text to IStockAllotCallback.onAllotInfoSuc on the Android main thread.
 */
package com.daltetix.chadaoforandroid.model.main.stock;

import com.daltetix.chadaoforandroid.callback.IStockAllotCallback;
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

public class StockAllotModel implements IModel {

    public void sendNetAllotInfo(String tag, String type, String start, String end, String curpage, IStockAllotCallback callback) {
        // curpage, type, start and end go into one map, and the stored key and shop id and the
        // fixed 15 are passed beside it. Values are not checked, so an empty or null date reaches
        // the request as given.
        Map<String, String> map = new HashMap<>();
        map.put("curpage", curpage);
        map.put("type", type);
        map.put("start", start);
        map.put("end", end);
        RetrofitCreator.getNetCreator().sendNetAllotInfo(MmkvUtil.getKey(), MmkvUtil.getShopId(), map, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onAllotInfoSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
