/*
 * Makes two form posts to the store_shop path for a given storeId: one to enroll_info, and one to
 * enroll_save with a reason. Both forms carry the shop id, the key and storeId, and the submit
 * adds reason. Each runs on an io thread and delivers the body text on the main thread to
 * IMemberSpeciallyCallback. A failure inside onSuccess is both printed and passed to LogUtil.loge.
 */
package com.daltetix.chadaoforandroid.model.purchase;

import com.daltetix.chadaoforandroid.callback.IMemberSpeciallyCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.LogUtil;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.ResponseBody;

public class MemberSpeciallyModel implements IModel {

    /**
     * The reply goes to onMemberInfoSuc.
     */
    public void sendNetGetMemberInfo(String tag, String storeId, IMemberSpeciallyCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("shop_id", MmkvUtil.getShopId());
        params.put("key", MmkvUtil.getKey());
        params.put("store_id", storeId);
        RetrofitCreator.getNetCreator()
                .sendNetPostUrl("index.php?do=store_shop&of=enroll_info", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onMemberInfoSuc(responseBody.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                            // The exception is logged as well as printed, but the callback is
                            // still not told.
                            LogUtil.loge(e);
                        }

                    }
                });
    }

    /**
     * reason is not checked here and goes into the form as given. The reply goes to onSubmitSuc.
     */
    public void sendNetSubmitMemberState(String tag, String storeId, String reason, IMemberSpeciallyCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("shop_id", MmkvUtil.getShopId());
        params.put("key", MmkvUtil.getKey());
        params.put("store_id", storeId);
        params.put("reason", reason);
        RetrofitCreator.getNetCreator()
                .sendNetPostUrl("index.php?do=store_shop&of=enroll_save", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onSubmitSuc(responseBody.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtil.loge(e);
                        }
                    }
                });
    }

}
