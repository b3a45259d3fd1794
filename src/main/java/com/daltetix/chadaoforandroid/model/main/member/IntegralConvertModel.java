/*
 * Submits one request that converts a member's points into a cash deduction, using the stored key
 * and shop id. The call runs on the RxJava IO scheduler, and the raw reply reaches
 * IIntegralConvertCallback.onConvertSuc on the Android main thread.
 */
package com.daltetix.chadaoforandroid.model.main.member;

import com.daltetix.chadaoforandroid.callback.IIntegralConvertCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

public class IntegralConvertModel implements IModel {
    /**
     * 积分兑换
     * @param tag 标签
     * @param member_id 会员标识
     * @param jifen 要兑换的积分数量
     * @param jifencash 每次抵现的金额
     * @param beizhu 备注
     */
    public void sendNetConvert(String tag, String member_id, String jifen, String jifencash, String beizhu, IIntegralConvertCallback callback) {
        // The point count, cash amount and remark are sent as strings exactly as given, with no
        // parsing or range check, so an empty or non-numeric jifen reaches the server unchanged.
        RetrofitCreator.getNetCreator().sendNetConvert(
                        MmkvUtil.getKey(), MmkvUtil.getShopId(), member_id, jifen, jifencash, beizhu)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {

                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            // Once the body is read, the raw text is passed on without being
                            // checked here.
                            callback.onConvertSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
