/*
 * Posts a keyword to the company list endpoint and returns the raw response text through
 * IShopSearchCallback.onCompanySuc. The request runs on an RxJava IO thread and the callback runs
 * on the Android main thread.
 */
package com.daltetix.chadaoforandroid.model.purchase;

import com.daltetix.chadaoforandroid.callback.IShopSearchCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class ShopSearchModel implements IModel {
    /**
     * The method name matches the goods search model, but this one queries the company list
     * endpoint.
     */
    public void sendNetGetGoodSearch(String tag, String keyword, IShopSearchCallback callback) {
        // RxJava发送网络请求
        Map<String, String> map = new HashMap<>();
        // Only the key and keyword are sent; unlike the goods searches, this request carries no
        // shop_id.
        map.put("key", MmkvUtil.getKey());
        map.put("keyword", keyword);

        RetrofitCreator
                .getNetCreator()
                .sendNetPostUrl("index.php?do=company&of=list", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody info) {
                        // 通知外界网络请求结果(数据)
                        try {
                            // Read or callback exceptions are caught and only printed.
                            callback.onCompanySuc(info.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

}
