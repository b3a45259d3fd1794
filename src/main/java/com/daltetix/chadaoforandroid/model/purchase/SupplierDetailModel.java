/*
 * Loads one supplier's detail and adds that supplier to, or removes it from, favorites. The three
 * methods send the same map of shop id, key and store id. They differ only in endpoint and in
 * which ISupplierDetailCallback method gets the raw response text: onSupplierInfoSuc, onFocusSuc
 * or onCancelFocusSuc. Each request runs on an RxJava IO thread and reports on the Android main
 * thread through a NetObserver tagged with heartBeat. A focus call and a cancel call can be in
 * flight together, and nothing here orders their replies.
 */
package com.daltetix.chadaoforandroid.model.purchase;

import com.daltetix.chadaoforandroid.callback.ISupplierDetailCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.LogUtil;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class SupplierDetailModel implements IModel {

    public void sendNetGetSupplierDetailInfo(String heartBeat, String supplierId, ISupplierDetailCallback callback) {
        // RxJava发送网络请求
        Map<String, String> map = new HashMap<>();
        map.put("shop_id", MmkvUtil.getShopId());
        map.put("key", MmkvUtil.getKey());
        // supplierId is sent as store_id, the same parameter the favorites calls use for their id.
        map.put("store_id", supplierId);

        RetrofitCreator
                .getNetCreator()
                .sendNetPostUrl("index.php?do=store&of=index", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(heartBeat, callback) {
                    @Override
                    protected void onSuccess(ResponseBody info) {
                        // 通知外界网络请求结果(数据)
                        try {
                            callback.onSupplierInfoSuc(info.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Only this method also logs the exception through LogUtil.loge after
                            // printing it; the favorites calls just print it.
                            LogUtil.loge(e);
                        }


                    }
                });
    }

    /**
     * The id argument is sent as store_id, so passing the supplierId used for the detail request
     * adds that same store to favorites.
     */
    public void sendNetFocusSupplier(String heartBeat, String id, ISupplierDetailCallback callback) {
        // RxJava发送网络请求
        Map<String, String> map = new HashMap<>();
        map.put("shop_id", MmkvUtil.getShopId());
        map.put("key", MmkvUtil.getKey());
        map.put("store_id", id);
        RetrofitCreator
                .getNetCreator()
                .sendNetPostUrl("index.php?do=favorites&of=favorites_add_store", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(heartBeat, callback) {
                    @Override
                    protected void onSuccess(ResponseBody info) {
                        try {
                            // A read or callback exception is caught and printed, and the caller
                            // gets no success call.
                            callback.onFocusSuc(info.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Mirrors sendNetFocusSupplier, using the favorites_store_del endpoint and reporting through
     * onCancelFocusSuc.
     */
    public void sendNetCancelFocusSupplier(String heartBeat, String id, ISupplierDetailCallback callback) {
        // RxJava发送网络请求
        Map<String, String> map = new HashMap<>();
        map.put("shop_id", MmkvUtil.getShopId());
        map.put("key", MmkvUtil.getKey());
        map.put("store_id", id);
        RetrofitCreator
                .getNetCreator()
                .sendNetPostUrl("index.php?do=favorites&of=favorites_store_del", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(heartBeat, callback) {
                    @Override
                    protected void onSuccess(ResponseBody info) {
                        try {
                            callback.onCancelFocusSuc(info.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
