/*
 * Sends one convert-goods request for a discount package entry and hands the raw response text to
 * IDisPackChoiceGoodsCallback.onGoodsSuc. The request runs on an RxJava IO thread and the result
 * arrives on the Android main thread.
 */
package com.daltetix.chadaoforandroid.model.market;

import com.daltetix.chadaoforandroid.callback.IDisPackChoiceGoodsCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * 优惠套餐-兑换附加项活动-添加商品列表页数据请求成
 */
public class DisPackChoiceGoodsModel implements IModel {

    public void sendNetConvertGood(String tag,int dpp_id, String goods_id, String relationid, IDisPackChoiceGoodsCallback callback) {
        // The key and shop id are read from MmkvUtil at call time. The fixed 15 and "1" are sent
        // unchanged on every call, alongside the caller's dpp_id, goods_id and relationid.
        RetrofitCreator.getNetCreator()
                .sendNetConvertGood(MmkvUtil.getKey(), MmkvUtil.getShopId(), dpp_id,goods_id,relationid,15,"1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag,callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            // string() reads the whole body once. If it throws IOException, the
                            // trace is printed and onGoodsSuc is not called.
                            callback.onGoodsSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
