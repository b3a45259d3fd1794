/*
 * Lists suppliers page by page and adds one to, or removes it from, favorites, reporting each raw
 * response text through ISupplierCallback. The list request builds a parameter map and passes the
 * key separately to sendNetMoreInfoInfo. The two favorites calls instead pass key, shop id and id
 * as positional arguments to their own Retrofit methods. All three run on an RxJava IO thread and
 * call back on the Android main thread through a NetObserver tagged with heartBeat.
 */
package com.daltetix.chadaoforandroid.model.purchase;

import com.daltetix.chadaoforandroid.callback.ISupplierCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class SupplierModel implements IModel {
    public void sendNetGetSupplierInfo(String heartBeat, String token, String order, String area_id, int curPage, ISupplierCallback callback) {
        // RxJava发送网络请求
        Map<String, String> map = new HashMap<>();
        map.put("shop_id", MmkvUtil.getShopId());
        // The arguments are renamed on the way out: token becomes keyword, order becomes sort_id
        // and area_id becomes area_info.
        map.put("keyword", token);
        map.put("sort_id", order);
        map.put("area_info", area_id);
        // curPage is sent as text, so 1 becomes curpage=1.
        map.put("curpage", String.valueOf(curPage));


        RetrofitCreator
                .getNetCreator()
                .sendNetMoreInfoInfo("index.php?do=store_list&of=index", MmkvUtil.getKey(), map, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(heartBeat, callback) {
                    @Override
                    protected void onSuccess(ResponseBody info) {
                        // 通知外界网络请求结果(数据)
                        try {
                            callback.onSupplierSuc(info.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * The arguments are positional: key, then shop id, then the supplier id, in that order.
     */
    public void sendNetFocusSupplier(String heartBeat, String id, ISupplierCallback callback) {
        RetrofitCreator
                .getNetCreator()
                .sendNetFocusSupplier(MmkvUtil.getKey(), MmkvUtil.getShopId(), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(heartBeat, callback) {
                    @Override
                    protected void onSuccess(ResponseBody info) {
                        try {
                            // If the body cannot be read or the callback throws, the exception is
                            // caught and printed and no success call is made.
                            callback.onFocusSuc(info.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Same shape as sendNetFocusSupplier, ending in onCancelFocusSuc.
     */
    public void sendNetCancelFocusSupplier(String heartBeat, String id, ISupplierCallback callback) {
        RetrofitCreator
                .getNetCreator()
                .sendNetCancelFocusSupplier(MmkvUtil.getKey(), MmkvUtil.getShopId(), id)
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
