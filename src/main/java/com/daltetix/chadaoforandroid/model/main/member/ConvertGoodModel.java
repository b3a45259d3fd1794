/*
 * Sends one request that exchanges a member's points for a gift, using the stored key and shop id.
 * The call runs on the RxJava IO scheduler, and the raw response goes to
 * IConvertGoodCallback.onGoodSuc on the Android main thread.
 */
package com.daltetix.chadaoforandroid.model.main.member;

import com.daltetix.chadaoforandroid.callback.IConvertGoodCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

public class ConvertGoodModel implements IModel {

    /**
     * 积分兑换礼品
     *
     * @param tag      标签
     * @param integral 积分数量
     * @param member_id 会员标识
     * @param goods_id  商品标识
     */
    public void sendNetConvertGood(String tag, int integral, String member_id, String goods_id,IConvertGoodCallback callback) {
        // Besides the caller's points, member id and goods id, two fixed values are sent: 15 and
        // the string "1". The integral value is not checked here, so zero or negative amounts
        // reach the server unchanged.
        RetrofitCreator.getNetCreator().sendNetConvertGood(
                        MmkvUtil.getKey(), MmkvUtil.getShopId(), integral, member_id, goods_id,15,"1")//每页固定15
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {

                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onGoodSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
