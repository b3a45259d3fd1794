/*
 * Fetches the profile page data for the current session and shop and passes the raw response text
 * to IMineIndexCallback.onMineInfoSuc. The request runs on an RxJava IO thread and the result is
 * reported on the Android main thread.
 */
package com.daltetix.chadaoforandroid.model.mine;

import com.daltetix.chadaoforandroid.callback.IMineIndexCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

public class MineIndexModel implements IModel {

    public void sendNetMineInfo(String tag,IMineIndexCallback callback) {
        // The key and shop id are read from MmkvUtil at call time.
        RetrofitCreator.getNetCreator()
                .sendNetMineInfo(MmkvUtil.getKey(),MmkvUtil.getShopId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag,callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            // If reading the body throws IOException, the trace is printed and
                            // onMineInfoSuc is not called.
                            callback.onMineInfoSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
