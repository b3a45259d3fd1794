/*
 * Fetches one page of a supplier's new-goods list and hands the raw response text to an
 * ISupplierNewCallback. The request runs on an RxJava I/O thread and the result comes back on the
 * Android main thread. The shop id and key are read from MmkvUtil at call time, so they must
 * already be stored.
 */
package com.daltetix.chadaoforandroid.model.frag.supplier;

import com.daltetix.chadaoforandroid.callback.ISupplierNewCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.ResponseBody;

public class SupplierNewModel implements IModel {
    public void sendNetGetGoodList(String tag, String suppId, int page, ISupplierNewCallback callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("shop_id", MmkvUtil.getShopId());
        map.put("store_id", suppId);
        // The page number is sent as text under "curpage"; for example, page 2 becomes "2".
        map.put("curpage", String.valueOf(page));
        RetrofitCreator.getNetCreator()
                .sendNetMoreInfoInfo("index.php?do=store&of=new_goods_list", MmkvUtil.getKey(), map, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody info) {
                        try {
                            // string() reads the whole body; if it or the callback throws, the
                            // trace is printed and the caller gets no list for this page.
                            callback.onNewGoodsSuc(info.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
