/*
 * Requests the label list for one member and hands the response, read as text, to an
 * IMemLabelManCallback. The request is built from MmkvUtil.getKey(), MmkvUtil.getShopId() and the
 * remember argument. It runs on an IO thread and is observed on the main thread by a NetObserver
 * that is given the tag and the callback.
 */
package com.daltetix.chadaoforandroid.model.main.member;

import com.daltetix.chadaoforandroid.callback.IMemLabelManCallback;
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
 * 会员标签管理 数据
 */
public class MemLabelManModel implements IModel
{
    /**
     * 请求会员标签列表
     *
     * @param tag      tag
     * @param remember memberId
     */
    public void sendNetMemLabelMan(final String tag, String remember, final IMemLabelManCallback callback)
    {
        Observable<ResponseBody> observable = RetrofitCreator.getNetCreator().sendNetMemLabelMan(MmkvUtil.getKey(), MmkvUtil.getShopId(), remember);
        // subscribeOn puts the request on an IO thread, and observeOn moves the result to the main
        // thread, where the callback runs.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback)
                {
                    @Override
                    protected void onSuccess(ResponseBody data)
                    {
                        try
                        {
                            // string() reads the whole body into one String. If that throws, the
                            // exception is only printed and onLabelSuccess is not called.
                            callback.onLabelSuccess(data.string());
                        } catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
