/*
 * Sends the purchase order requests: one lists orders with filters and paging, and three act on a
 * single order id. Every method takes the stored key from MmkvUtil, runs its request on the RxJava
 * IO scheduler, observes it on the Android main thread, and forwards the raw response text to its
 * own IPurchaseOrderCallback method. The list call takes the shop id from its caller, while the
 * per-order calls read it from MmkvUtil.
 */
package com.daltetix.chadaoforandroid.model.frag.purchase;

import com.daltetix.chadaoforandroid.callback.IPurchaseOrderCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.AESUtils;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class PurchaseOrderModel implements IModel {


    public void sendNetOrderInfo(String tag, String shopId, String start_time, String end_time, String state_type,
                                 String keyword, int page, IPurchaseOrderCallback callback) {
        // The filters go into a map posted through the generic sendNetMoreInfoInfo call. HashMap
        // accepts null values, so a null keyword or time is placed in the map as it is.
        HashMap<String, String> map = new HashMap<>();
        map.put("shop_id", shopId);
        map.put("state_type", state_type);
        map.put("start_time", start_time);
        map.put("end_time", end_time);
        map.put("keyword", keyword);
        // The page number is turned into text, so page 2 becomes "2"; the constant 6 passed below
        // is the same for every page.
        map.put("curpage", String.valueOf(page));
        RetrofitCreator.getNetCreator().sendNetMoreInfoInfo("index.php?do=store_order&of=orders", MmkvUtil.getKey(), map, 6)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        // Catching Exception rather than IOException also absorbs errors thrown
                        // inside onOrderInfoSuc, and these are only printed.
                        try {
                            callback.onOrderInfoSuc(responseBody.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void sendNetNextPurse(String tag, String id, IPurchaseOrderCallback callback) {
        // Only this call encrypts the id with the shared AESUtils instance before sending it; the
        // delete and cancel calls send the id as plain text.
        RetrofitCreator.getNetCreator().sendNetNextPurse(MmkvUtil.getKey(), MmkvUtil.getShopId()
                        , AESUtils.getInstance().encrypt(id))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onCartSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void sendNetDeleteOrder(String tag, String id, IPurchaseOrderCallback callback) {
        // The id is sent unencrypted, and the reply text goes to onOrderDelSuc.
        RetrofitCreator.getNetCreator().sendNetDeleteOrder(MmkvUtil.getKey(), MmkvUtil.getShopId(), id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onOrderDelSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void sendNetCancelOrder(String tag, String id, IPurchaseOrderCallback callback) {
        // Uses sendNetPurchaseCancelOrder and reports through onOrderCancelSuc; if the body read
        // fails, the trace is printed and the callback is skipped.
        RetrofitCreator.getNetCreator().sendNetPurchaseCancelOrder(MmkvUtil.getKey(), MmkvUtil.getShopId(), id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onOrderCancelSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
