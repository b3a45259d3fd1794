/*
 * Fetches the staff of one group, identified by depId, and passes the response text to
 * IPartPersonCallback.onResultSuc on the main thread. The request runs on an IO thread with
 * MmkvUtil.getKey() and MmkvUtil.getShopId().
 */
package com.daltetix.chadaoforandroid.model.main.member;

import com.daltetix.chadaoforandroid.callback.IPartPersonCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * 员工 数据
 */
public class PartPersonModel implements IModel
{
    /**
     * 请求组员数据
     * @param tag tag
     * @param depId 组 id
     * @param callback callback
     */
    public void sendNetPartPer(final String tag, String depId, final IPartPersonCallback callback)
    {
        // depId is not checked here; it goes to sendNetPartPer exactly as received.
        Observable<ResponseBody> observable = RetrofitCreator.getNetCreator().sendNetPartPer(MmkvUtil.getKey(), MmkvUtil.getShopId(), depId);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback)
                {
                    @Override
                    protected void onSuccess(ResponseBody data)
                    {
                        try
                        {
                            // A read failure is printed and onResultSuc is not called for this
                            // response.
                            callback.onResultSuc(data.string());
                        } catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
