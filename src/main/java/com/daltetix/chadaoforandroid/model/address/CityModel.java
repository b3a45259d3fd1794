/*
 * Fetches city data from a caller-given URL and hands the raw response text to an ICityCallback.
 */
package com.daltetix.chadaoforandroid.model.address;

import com.daltetix.chadaoforandroid.callback.ICityCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * <pre>
 *     desc   : 城市数据模块
 * </pre>
 */
public class CityModel implements IModel {

    public void sendNetCity(String tag, String url, ICityCallback callback) {
        // The request runs on an IO thread and the result arrives on the main thread; NetObserver
        // also receives the tag and callback.
        RetrofitCreator.getNetCreator().sendCity(url).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        // If reading the body fails, the trace is printed and the callback gets no
                        // success call.
                        try {
                            callback.onSuccess(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
