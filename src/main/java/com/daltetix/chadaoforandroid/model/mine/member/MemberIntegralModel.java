/*
 * Reads and saves the shop's member points settings. Reading sends only the stored key and shop
 * id. Saving packs eight caller values into one form map together with the key and shop id. Both
 * requests run on the IO scheduler and hand the body text to the IMemberIntegralCallback on the
 * main thread.
 */
package com.daltetix.chadaoforandroid.model.mine.member;

import com.daltetix.chadaoforandroid.callback.IMemberIntegralCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public final class MemberIntegralModel implements IModel {

    public void sendNetGetIntegralInfo(String tag, IMemberIntegralCallback callback) {
        RetrofitCreator.getNetCreator().sendNetGetIntegralInfo(
                MmkvUtil.getKey(),
                MmkvUtil.getShopId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            // The body is read once as a string; a read failure prints the trace
                            // and onMemIntegralSuc is not called.
                            callback.onMemIntegralSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void sendNetSaveIntegralInfo(String tag, String single, String give, String use1,
                                        String money, String use2, String use3, String integral, String use4,
                                        IMemberIntegralCallback callback) {
        // Each value goes under the field of the same name as text, with no parsing or range check
        // here; for example, a single of "10" is sent as "10".
        Map<String, String> params = new HashMap<>();
        params.put("key", MmkvUtil.getKey());
        params.put("shop_id", MmkvUtil.getShopId());
        params.put("single", single);
        params.put("give", give);
        params.put("use1", use1);
        params.put("money", money);
        params.put("use2", use2);
        params.put("use3", use3);
        params.put("integral", integral);
        params.put("use4", use4);

        // The map holds ten entries, including the key and shop id, and all of them go out in one
        // request.
        RetrofitCreator.getNetCreator().sendNetSaveIntegralInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        // If reading fails, only the stack trace is printed and onSaveInfoSuc does
                        // not run.
                        try {
                            callback.onSaveInfoSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
