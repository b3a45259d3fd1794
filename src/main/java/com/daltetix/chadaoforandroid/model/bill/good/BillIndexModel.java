/*
 * Makes two requests for the gift-order (赠送单) home screen, and both share one callback.
 * sendNetBillInfo loads the screen's data, and sendNetBillAddCart adds a goods item with a
 * quantity to the cart. Both send the stored key and shop id and run on an IO thread. They deliver
 * the raw body string on the main thread, to onBillInfoSuc and onAddCartSuc respectively.
 */
package com.daltetix.chadaoforandroid.model.bill.good;

import com.daltetix.chadaoforandroid.callback.IBillIndexCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

public class BillIndexModel implements IModel {
    /**
     * 获取赠送单首页信息
     */
    public void sendNetBillInfo(String tag,IBillIndexCallback callback){
        // The request carries no parameter besides the key and shop id.
        RetrofitCreator.getNetCreator().sendNetBillInfo(MmkvUtil.getKey(),MmkvUtil.getShopId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onBillInfoSuc(responseBody.string());
                        } catch (IOException e) {
                            // A read failure is only printed, so onBillInfoSuc is not called and
                            // no error reaches the callback.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 赠送单 -- 添加至购物车
     * @param goodsId 商品ID
     * @param goodsNum 商品数量
     */
    public void sendNetBillAddCart(String tag,String goodsId,String goodsNum,IBillIndexCallback callback){
        // goodsNum is a String that this method neither converts nor checks. It is forwarded
        // exactly as given, together with goodsId.
        RetrofitCreator.getNetCreator().sendNetBillAddCart(MmkvUtil.getKey(),MmkvUtil.getShopId(),goodsId,goodsNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onAddCartSuc(responseBody.string());
                        } catch (IOException e) {
                            // As above, a read failure is printed and the callback gets no notice.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
