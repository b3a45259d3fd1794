/*
 * Searches stock goods by keyword in a chosen shop, page by page, and separately loads the store
 * list. Each response's text goes to IStockAllotSearchDetailCallback on the main thread. Both
 * requests run on the IO scheduler and keep no state between calls.
 */
package com.daltetix.chadaoforandroid.model.main.stock;

import com.daltetix.chadaoforandroid.callback.IStockAllotSearchDetailCallback;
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

public class StockAllotSearchDetailModel implements IModel {

    public void sendNetStockGoods(String tag, String shopId, String name, String curPage, IStockAllotSearchDetailCallback callback) {
        // The goods search sends the caller's shopId under shop_id and does not pass
        // MmkvUtil.getShopId() at all. Only the stored key and the fixed 15 are sent beside the
        // map.
        Map<String, String> map = new HashMap<>();
        map.put("keyword", name);
        map.put("curpage", curPage);
        map.put("shop_id", shopId);
        RetrofitCreator.getNetCreator().sendNetStockQueryGoods(MmkvUtil.getKey(), map, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onGoodsSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void sendNetStockStore(String tag, IStockAllotSearchDetailCallback callback) {
        // This store list uses sendNetStockStore, a different request method from
        // StockAllotNewModel's sendNetStores, and reports through onStoresSuccess.
        RetrofitCreator.getNetCreator().sendNetStockStore(MmkvUtil.getKey(), MmkvUtil.getShopId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        // The goods search above catches only IOException, while this one catches
                        // any Exception. A failure thrown in onStoresSuccess is printed here, but
                        // one thrown in onGoodsSuc is not caught by that try.
                        try {
                            callback.onStoresSuccess(responseBody.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
