/*
 * Posts to a fixed relative path to list the shops for a c_id and gives the response text to
 * IShopSearchResultCallback.onStoreInfoSuc on the main thread.
 */
package com.daltetix.chadaoforandroid.model.main.stock;

import com.daltetix.chadaoforandroid.callback.IShopSearchResultCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.ResponseBody;

public class ShopSearchResultModel implements IModel {

    public void sendNetGetShop(String tag, String cId, IShopSearchResultCallback callback) {
        // Unlike the other requests here, this one sends no shop id. The form holds only the
        // stored key and the caller's cId, and the endpoint path is a literal passed to
        // sendNetPostUrl.
        HashMap<String, String> map = new HashMap<>();
        map.put("key", MmkvUtil.getKey());
        map.put("c_id", cId);
        RetrofitCreator.getNetCreator().sendNetPostUrl("index.php?do=company&of=shopList", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onStoreInfoSuc(responseBody.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
