/*
 * Generic base that sends a goods-quantity change for the current shop and reports the raw
 * response to onChangeNumSuc. The type parameter lets subclasses such as RecGoodDetailModel and
 * RecMealModel fix a narrower callback type while reusing this request.
 */
package com.daltetix.chadaoforandroid.model.bill.good;

import com.daltetix.chadaoforandroid.callback.IChangeNumCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

public class ChangeGoodNumModel<T extends IChangeNumCallback> implements IModel {
    /**
     * goodsNum is a String that is forwarded as given, with no conversion or range check here.
     */
    public void sendNetChangeNum(String tag, String goodsId, String goodsNum, T callback) {
        RetrofitCreator.getNetCreator().sendNetChangeNum(MmkvUtil.getKey(), MmkvUtil.getShopId(), goodsId, goodsNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onChangeNumSuc(responseBody.string());
                        } catch (IOException e) {
                            // A read failure is printed only, so onChangeNumSuc is skipped and the
                            // callback gets no error.
                            e.printStackTrace();
                        }
                    }
                });
    }

}
