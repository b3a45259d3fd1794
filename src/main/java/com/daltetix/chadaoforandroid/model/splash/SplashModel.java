/*
 * Fetches the splash image address from the server on the io scheduler and passes the raw response
 * text to an ISplashResult on the Android main thread through a NetObserver bound to the caller's
 * tag.
 */
package com.daltetix.chadaoforandroid.model.splash;

import com.daltetix.chadaoforandroid.callback.ISplashResult;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

public class SplashModel implements IModel {
    public void getImage(String tag, ISplashResult result) {
        RetrofitCreator.getNetCreator().splashImageUrl()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, result) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        // string() reads the whole body into one String; if that throws, the trace
                        // is printed and result.onSuccess is never called for this reply.
                        try {
                            result.onSuccess(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
