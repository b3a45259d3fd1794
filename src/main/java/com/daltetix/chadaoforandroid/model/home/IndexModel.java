/*
 * Issues three home-screen requests: index data for the stored shop, a version check, and a
 * request keyed by a version string. Each runs on an RxJava I/O thread and reports on the main
 * thread through one IIndexCallback. The first two hand over the body as text; the third hands
 * over the ResponseBody itself.
 */
package com.daltetix.chadaoforandroid.model.home;

import com.daltetix.chadaoforandroid.callback.IIndexCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

public class IndexModel implements IModel {
    public void sendNetIndexData(String tag, IIndexCallback callback) {
        // The key and shop id are read from MmkvUtil at call time, so a call made before they are
        // stored sends whatever MmkvUtil returns at that moment.
        RetrofitCreator.getNetCreator().sendNetIndexData(MmkvUtil.getKey(),MmkvUtil.getShopId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag,callback) {
                    @Override
                    protected void onSuccess(ResponseBody info) {
                        try {
                            callback.getIndexResult(info.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void sendNetCheckVersion(String tag, IIndexCallback callback) {
        // Takes no request parameters; the same callback receives the reply through onVersionSuc.
        RetrofitCreator.getNetCreator().sendNetCheckVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag,callback) {
                    @Override
                    protected void onSuccess(ResponseBody info) {
                        try {
                            callback.onVersionSuc(info.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void sendNetUploadVersion(String tag, String version, IIndexCallback callback) {
        RetrofitCreator.getNetCreator().sendNetUploadVersion(version)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag,callback) {
                    @Override
                    protected void onSuccess(ResponseBody info) {
                            // The body is passed unread, so the callback is responsible for
                            // consuming it. No try block is needed because nothing here throws
                            // IOException.
                            callback.onApkSuc(info);
                    }
                });
    }
}
