/*
 * Sends the cart requests of the purchase section: loading the cart, a favourite call for one
 * goods item, a delete call for one item and a quantity change. Each method builds its request
 * from the stored key and shop id plus its own arguments. It runs the request on the RxJava IO
 * scheduler, observes it on the Android main thread, and forwards the raw response text to its own
 * method of the shared IPurchaseGoodCartCallback. The class keeps no fields, so each call stands
 * alone and makes its own request.
 */
package com.daltetix.chadaoforandroid.model.frag.purchase;

import com.daltetix.chadaoforandroid.callback.IPurchaseGoodCartCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

public class PurchaseGoodCartModel implements IModel {

    public void sendNetShopCartInfo(String tag, IPurchaseGoodCartCallback callback) {
        RetrofitCreator.getNetCreator().sendNetShopCartInfo(MmkvUtil.getKey(), MmkvUtil.getShopId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        // string() reads the whole body at once, and OkHttp allows that only once,
                        // so the text is passed straight on to onShopCarInfoSuc.
                        try {
                            callback.onShopCarInfoSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * goodsId is sent as given; it is not checked here for null or empty values.
     */
    public void sendNetFavFocusGoods(String tag, String goodsId, IPurchaseGoodCartCallback callback) {
        RetrofitCreator.getNetCreator().sendNetFavFocusGoods(MmkvUtil.getKey(), MmkvUtil.getShopId(), goodsId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {

                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onFavFocusGoodSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Passes goodsId to sendNetDelCartGoods, and the reply text goes to onDelGoodSuc, so the
     * caller has to read the outcome from that text.
     */
    public void sendNetDelCartGoods(String tag, String goodsId, IPurchaseGoodCartCallback callback) {
        RetrofitCreator.getNetCreator().sendNetDelCartGoods(MmkvUtil.getKey(), MmkvUtil.getShopId(), goodsId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {

                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onDelGoodSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * num is passed as text unchanged together with goodNumId, which is a different identifier
     * from the goodsId used by the other calls; no range or sign is checked here.
     */
    public void sendNetAddOrSubGoods(String tag, String goodNumId, String num, IPurchaseGoodCartCallback callback) {
        RetrofitCreator.getNetCreator().sendNetAddOrSubGoods(MmkvUtil.getKey(), MmkvUtil.getShopId(), goodNumId, num)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        // A failed body read prints the trace and leaves onAddOrSubGoodSuc
                        // uncalled, so the caller gets no success signal for that change.
                        try {
                            callback.onAddOrSubGoodSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
