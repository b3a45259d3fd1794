/*
 * Sends the goods popup's add-to-cart and goods-info requests through the shared Retrofit service
 * and hands each response body, read as a string, to an IGoodPopCallback. Both requests carry the
 * stored key and shop id. They run on the io scheduler and deliver on the Android main thread, so
 * the callback may touch views. The commonID and callback are also given to NetObserver, whose
 * onSuccess is the only part overridden here.
 */
package com.daltetix.chadaoforandroid.popup.net.model;

import com.daltetix.chadaoforandroid.callback.IGoodPopCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.AESUtils;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

public class GoodPopModel implements IModel {
    public void sendNetAddCart(String commonID, String goodsID, IGoodPopCallback callback) {
        // goodsID is sent AES-encrypted and trimmed, while attr in sendNetGoodInfo goes out as
        // given.
        String lastText = AESUtils.getInstance().encrypt(goodsID).trim();
        RetrofitCreator
                .getNetCreator()
                .sendNetAddCartInfo(MmkvUtil.getKey(), MmkvUtil.getShopId(), lastText)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(commonID, callback) {
                    @Override
                    protected void onSuccess(ResponseBody body) {
                        // body.string() reads the whole body; if that read throws, the trace is
                        // printed and the callback is not called, so no success reaches the
                        // presenter.
                        try {
                            callback.onSuc(body.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void sendNetGoodInfo(String commonID, String attr, IGoodPopCallback callback) {
        RetrofitCreator
                .getNetCreator()
                .sendNetPopupGoodInfo(MmkvUtil.getKey(), MmkvUtil.getShopId(), attr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(commonID, callback) {
                    @Override
                    protected void onSuccess(ResponseBody body) {
                        try {
                            callback.onGoodInfoSuc(body.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
