/*
 * Fetches one page of a member's points history for the stored shop. The request runs on the
 * RxJava IO scheduler, and the raw response text goes to
 * IIntegralRecordCallback.onIntegralRecordSuc on the Android main thread.
 */
package com.daltetix.chadaoforandroid.model.main.member;

import com.daltetix.chadaoforandroid.callback.IIntegralRecordCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

public class IntegralRecordModel implements IModel {
    /**
     * 获取会员积分记录
     * @param tag 标签
     * @param member_id 会员标识
     * @param curpage 当前页码
     */
    public void sendNetIntegralRecord(String tag, String member_id, int curpage, IIntegralRecordCallback callback) {
        // curpage is forwarded unchecked next to the fixed 15, so the caller moves through the
        // history by raising curpage on each call.
        RetrofitCreator.getNetCreator().sendNetIntegralRecord(
                        MmkvUtil.getKey(), MmkvUtil.getShopId(), member_id, curpage, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {

                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            // A failed body read is only printed, so this callback is skipped for
                            // that page.
                            callback.onIntegralRecordSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
