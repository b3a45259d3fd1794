/*
 * Fetches the current user's circle information from the server and hands the raw response text to
 * an IMeCircleCallback. The request is built from the stored key, runs on RxJava's io scheduler,
 * and its result is delivered on the Android main thread.
 */
package com.daltetix.chadaoforandroid.model.mine.circle;

import com.daltetix.chadaoforandroid.callback.IMeCircleCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

public class MeCircleModel implements IModel {
    /**
     * 发送网络 - 我的圈子信息
     *
     * @param tag
     * @param callback
     */
    public void sendNetMineCircleInfo(String tag, final IMeCircleCallback callback) {
        // The key is read from MmkvUtil on the calling thread when this line runs, before the
        // request is scheduled on the io scheduler.
        RetrofitCreator.getNetCreator().sendNetMineCircleInfo(MmkvUtil.getKey())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody value) {
                        try {
                            // string() reads the whole body into memory and can be read only once;
                            // on an IOException the trace is printed and onMineCircleInfoSuc is
                            // not called.
                            callback.onMineCircleInfoSuc(value.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
