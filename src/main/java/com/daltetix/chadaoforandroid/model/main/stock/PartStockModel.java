/*
 * Builds a paged query filtered by state, type and a start–end range, and passes the response text
 * to IPartStockCallback.onPartStockSuc on the main thread.
 */
package com.daltetix.chadaoforandroid.model.main.stock;

import com.daltetix.chadaoforandroid.callback.IPartStockCallback;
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

public class PartStockModel implements IModel {

    public void sendNetPartStock(String tag, String state, String type, String start, String end, String curpage, IPartStockCallback callback) {
        // The map holds curpage, state, type, start and end under those exact keys, while the
        // stored key and shop id travel as separate arguments and the trailing 15 is fixed. Every
        // value is a string, so asking for page 2 puts "2" under curpage.
        Map<String, String> map = new HashMap<>();
        map.put("curpage", curpage);
        map.put("state", state);
        map.put("type", type);
        map.put("start", start);
        map.put("end", end);
        RetrofitCreator.getNetCreator().sendNetPartStock(MmkvUtil.getKey(), MmkvUtil.getShopId(), map, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onPartStockSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
