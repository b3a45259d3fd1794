/*
 * Posts the key and shop id to the store_addres_list endpoint and passes the raw response text to
 * ISupplierAddressCallback.onAddressInfoSuc. The request runs on an RxJava IO thread, and the
 * callback is invoked on the Android main thread through a NetObserver tagged with heartBeat.
 */
package com.daltetix.chadaoforandroid.model.purchase;

import com.daltetix.chadaoforandroid.callback.ISupplierAddressCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class SupplierAddressModel implements IModel {

    public void sendNetGetSupplierAddressInfo(String heartBeat, ISupplierAddressCallback callback) {
        // RxJava发送网络请求
        Map<String, String> map = new HashMap<>();
        // Both values are read from MmkvUtil when the method runs, not when the model is created.
        map.put("key", MmkvUtil.getKey());
        map.put("shop_id", MmkvUtil.getShopId());

        RetrofitCreator
                .getNetCreator()
                .sendNetPostUrl("index.php?do=store_list&of=store_addres_list", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(heartBeat, callback) {
                    @Override
                    protected void onSuccess(ResponseBody info) {
                        try {
                            // Exceptions from reading the body or from the callback are caught and
                            // printed, and nothing else reports them.
                            callback.onAddressInfoSuc(info.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

}
