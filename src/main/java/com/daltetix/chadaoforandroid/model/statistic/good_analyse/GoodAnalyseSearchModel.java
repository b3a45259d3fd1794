/*
 * Fetches the list of goods groups in one unpaged request that carries only the stored key. It
 * passes the raw response text to onGoodGroupsSuc on the Android main thread.
 */
package com.daltetix.chadaoforandroid.model.statistic.good_analyse;

import com.daltetix.chadaoforandroid.callback.IGoodAnalyseSearchCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class GoodAnalyseSearchModel implements IModel {
    public void sendNetGetGoodGroup(String tag, IGoodAnalyseSearchCallback callback) {
        // No parameter map is built here. The key alone goes to the dedicated sendNetGetGoodGroup
        // call, which runs on an io thread.
        RetrofitCreator.getNetCreator().sendNetGetGoodGroup(MmkvUtil.getKey())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody body) {
                        try {
                            callback.onGoodGroupsSuc(body.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
