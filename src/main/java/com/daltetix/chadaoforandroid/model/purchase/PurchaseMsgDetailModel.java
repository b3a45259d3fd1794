/*
 * Fetches two paged message lists with the same parameters, one from the ordermsg endpoint and one
 * from noticemsg. Both report through IPurchaseOrderMsgCallback.onMsgDetailSuc, so the callback
 * gets no sign of which list a response belongs to; a caller that issues both must tell them apart
 * itself. Requests run on an RxJava IO thread and results arrive on the Android main thread.
 */
package com.daltetix.chadaoforandroid.model.purchase;

import com.daltetix.chadaoforandroid.callback.IPurchaseOrderMsgCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class PurchaseMsgDetailModel implements IModel {
    public void sendNetOrderMsgInfo(String tag, int page, IPurchaseOrderMsgCallback callback) {
        // RxJava发送网络请求
        Map<String, String> map = new HashMap<>();
        // The key is placed in the map and is also passed to sendNetMoreInfoInfo as its own
        // argument, along with the constant 15.
        map.put("key", MmkvUtil.getKey());
        map.put("shop_id", MmkvUtil.getShopId());
        // The page number is sent as text, so page 1 becomes curpage=1.
        map.put("curpage", String.valueOf(page));

        RetrofitCreator
                .getNetCreator()
                .sendNetMoreInfoInfo("index.php?do=shop_message&of=ordermsg", MmkvUtil.getKey(), map, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody info) {
                        try {
                            // Failures while reading the body or inside the callback are caught
                            // and printed, and no result is delivered.
                            callback.onMsgDetailSuc(info.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Same as sendNetOrderMsgInfo except that it uses the noticemsg endpoint.
     */
    public void sendNetGetNotifyInfo(String tag, int page, IPurchaseOrderMsgCallback callback) {
        // RxJava发送网络请求
        Map<String, String> map = new HashMap<>();
        map.put("key", MmkvUtil.getKey());
        map.put("shop_id", MmkvUtil.getShopId());
        map.put("curpage", String.valueOf(page));

        RetrofitCreator
                .getNetCreator()
                .sendNetMoreInfoInfo("index.php?do=shop_message&of=noticemsg", MmkvUtil.getKey(), map, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody info) {
                        try {
                            callback.onMsgDetailSuc(info.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
