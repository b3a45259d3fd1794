/*
 * Makes one request carrying the MmkvUtil key and stored shop id. The call runs on the IO
 * scheduler, and the response text is passed to IHelpTickingCallback.onInfoSuc on the Android main
 * thread.
 */
package com.daltetix.chadaoforandroid.model.mine.setting;

import com.daltetix.chadaoforandroid.callback.IHelpTickingCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * <p>
 * describe: 第三方服务点票，Model
 */
public class HelpTickingModel implements IModel {
    /**
     * <p>
     * describe: 获取数据
     */
    public void sendNetInfo(String tag, IHelpTickingCallback callback) {
        RetrofitCreator.getNetCreator()
                .sendNetInfo(MmkvUtil.getKey(), MmkvUtil.getShopId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody body) {
                        // Only IOException from body.string() is caught, so a runtime exception
                        // thrown by onInfoSuc is not caught in this method, unlike the models that
                        // catch Exception.
                        try {
                            callback.onInfoSuc(body.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
