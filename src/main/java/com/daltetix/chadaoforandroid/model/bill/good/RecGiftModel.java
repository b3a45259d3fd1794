/*
 * Supports gift-order creation with three requests that share IRecGiftCallback. They fetch a paged
 * goods list filtered by a map the caller builds, fetch the goods categories, and save the order
 * with a trade description. Each runs on an IO thread and hands the raw body text to its own
 * callback method on the main thread. sendNetGoodType sends only the stored key, while the other
 * two also send the shop id.
 */
package com.daltetix.chadaoforandroid.model.bill.good;

import com.daltetix.chadaoforandroid.callback.IRecGiftCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

public class RecGiftModel implements IModel {
    /**
     * 获取创建赠送单商品
     *
     * @param map 商品分类  keyword
     */
    public void sendNetGiftInfo(String tag, Map<String,String> map, IRecGiftCallback callback) {
        // The filters (category and keyword, per the javadoc) come only from the caller's map, and
        // this method neither adds to it nor checks it. The page size is fixed at 15 here rather
        // than taken from the map.
        RetrofitCreator.getNetCreator().sendNetGiftInfo(MmkvUtil.getKey(), MmkvUtil.getShopId(), map, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onGoodsSuc(responseBody.string());
                        } catch (IOException e) {
                            // On a read failure the trace is printed and onGoodsSuc is not
                            // reached.
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * 获取商品分类
     */
    public void sendNetGoodType(String tag,  IRecGiftCallback callback) {
        // Unlike the other two requests in this class, this one carries no shop id, only the
        // stored key.
        RetrofitCreator.getNetCreator().sendNetGoodType(MmkvUtil.getKey())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onGoodTypeSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 保存赠送单
     * @param tradeDesc 交易说明
     */
    public void sendNetSaveGift(String tag,String tradeDesc,IRecGiftCallback callback){
        // Besides the key and shop id, only the trade description is sent. No goods list goes with
        // this request.
        RetrofitCreator.getNetCreator().sendNetSaveGift(MmkvUtil.getKey(), MmkvUtil.getShopId(),tradeDesc)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onSaveCartSuc(responseBody.string());
                        } catch (IOException e) {
                            // A read failure is printed only, so onSaveCartSuc does not run.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
