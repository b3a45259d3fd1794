/*
 * Loads one page of a member's stored-value records. sendNetStoreValueRecord sends remember and
 * page with MmkvUtil.getKey() and MmkvUtil.getShopId(), and runs the request on an IO thread. It
 * passes the response text to IStoreValueCallback.onStoreValueInfoSuc on the main thread.
 */
package com.daltetix.chadaoforandroid.model.main.member;

import com.daltetix.chadaoforandroid.callback.IStoreValueCallback;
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
 * 储值记录 数据
 */
public class StoreValueModel implements IModel
{

    /**
     * 请求 储值记录
     *
     * @param tag    tag
     * @param remember 会员 id
     * @param page    页码
     * @param callback 回调
     */
    public void sendNetStoreValueRecord(final String tag, String remember, int page, final IStoreValueCallback callback)
    {
        // page is sent as given, followed by a fixed 15 that callers cannot change. The member
        // lists in MemberManModel pass the same value after their page number. The class keeps no
        // page counter, so the caller tracks which page comes next.
        Observable<ResponseBody> observable = RetrofitCreator.getNetCreator().sendNetStoreValueRecord(MmkvUtil.getKey(), MmkvUtil.getShopId(), remember, page, 15);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback)
                {
                    @Override
                    protected void onSuccess(ResponseBody data)
                    {
                        try
                        {
                            // A failed body read is printed and onStoreValueInfoSuc is not called
                            // for that page.
                            callback.onStoreValueInfoSuc(data.string());
                        } catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
