/*
 * Loads a page of the staff list for the given shop ids and passes the raw response text to
 * onStaffsSuc, extending StoresModel typed on ISellGoodCallback.
 */
package com.daltetix.chadaoforandroid.model.statistic.achieve;

import com.daltetix.chadaoforandroid.callback.ISellGoodCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.stores.StoresModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class SellGoodModel extends StoresModel<ISellGoodCallback> {
    public void sendNetStaffsInfo(String tag, String idsStr, int curPage, ISellGoodCallback callback) {
        Map<String, String> params = new HashMap<>();
        // idsStr is sent as it is under shop_id; this method does no splitting or joining of ids.
        params.put("shop_id", idsStr);
        params.put("curpage", String.valueOf(curPage));

        RetrofitCreator.getNetCreator()
                .sendNetMoreInfoInfo("index.php?do=shoper&of=shoper_list", MmkvUtil.getKey(), params, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody body) {
                        try {
                            // Exceptions from reading the body are only printed.
                            callback.onStaffsSuc(body.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
