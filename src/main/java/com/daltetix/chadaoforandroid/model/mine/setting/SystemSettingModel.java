/*
 * Handles two app-version requests: a check with no arguments whose reply is delivered as a
 * String, and a request for versionUrl whose body is handed over unread. Both are built through
 * RetrofitCreator.getNetCreator(), run on the IO scheduler and report on the Android main thread.
 * No state is kept between the calls, so the URL for the second comes only from the caller.
 */
package com.daltetix.chadaoforandroid.model.mine.setting;

import com.daltetix.chadaoforandroid.callback.ISystemSettingCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * <p>
 * describe: 系统设置，模型
 */
public class SystemSettingModel implements IModel {
    /**
     * <p>
     * describe: 检查版本
     */
    public void sendNetCheckVersion(String tag, ISystemSettingCallback callback) {
        RetrofitCreator.getNetCreator()
                .sendNetCheckVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody body) {
                        // Only IOException from reading the body is caught; a runtime exception
                        // from onVersionSuc is not handled in this method.
                        try {
                            callback.onVersionSuc(body.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * <p>
     * describe: app更新
     */
    public void sendNetUploadVersion(String tag, String versionUrl, ISystemSettingCallback callback) {
        // versionUrl is passed to the request as given, with no check or change.
        RetrofitCreator.getNetCreator()
                .sendNetUploadVersion(versionUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody body) {
                        // The body is passed on without being read, so reading and closing it is
                        // left to onApkSuc. Since body.string() is not called here, no IOException
                        // can arise and there is no try block.
                        callback.onApkSuc(body);
                    }
                });
    }
}
