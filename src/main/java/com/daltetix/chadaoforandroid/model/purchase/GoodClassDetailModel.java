/*
 * Loads a goods category and a goods list, either chained together or the list alone. The chained
 * call first fetches the category for id and reports it on the main thread. It then switches back
 * to an io thread to post the list request for page postPage. The list-only call skips the first
 * request. Both list requests use the onlyforyou path, the same three fields and the same trailing
 * 15, and both report through onGoodSuccess.
 */
package com.daltetix.chadaoforandroid.model.purchase;

import com.daltetix.chadaoforandroid.callback.IGoodClassDetailCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class GoodClassDetailModel implements IModel {

    /**
     * flatMap ignores the first body because onGoodClassSuccess has already consumed it; only its
     * arrival starts the second request. If the first request fails, or reading its body throws
     * inside doOnNext, the error skips flatMap and reaches NetObserver, so the list is never
     * requested.
     */
    public void sendNetGetGoodClass(String tag, String id, int postPage, IGoodClassDetailCallback callback) {
        RetrofitCreator.getNetCreator()
                .sendNetGetGoodClass(MmkvUtil.getKey(), MmkvUtil.getShopId(), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(responseBody -> callback.onGoodClassSuccess(responseBody.string()))
                .observeOn(Schedulers.io())
                .flatMap(responseBody -> {
                    // The map is built when the first reply arrives, so the shop id is read at
                    // that moment rather than when the method is called.
                    Map<String, String> map = new HashMap<>();
                    map.put("curpage", String.valueOf(postPage));
                    map.put("gc_id", id);
                    map.put("shop_id", MmkvUtil.getShopId());
                    return RetrofitCreator.getNetCreator().sendNetMoreInfoInfo("index.php?do=category&of=onlyforyou", MmkvUtil.getKey(), map, 15);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onGoodSuccess(responseBody.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Requests only the list. Here the map is built, and the shop id read, before the request
     * starts. Example: postPage 3 is sent as curpage "3".
     */
    public void sendNetGetGoodClassGroom(String tag, String id, int postPage,
                                         IGoodClassDetailCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("curpage", String.valueOf(postPage));
        map.put("gc_id", id);
        map.put("shop_id", MmkvUtil.getShopId());
        RetrofitCreator.getNetCreator()
                .sendNetMoreInfoInfo("index.php?do=category&of=onlyforyou", MmkvUtil.getKey(), map, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onGoodSuccess(responseBody.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
