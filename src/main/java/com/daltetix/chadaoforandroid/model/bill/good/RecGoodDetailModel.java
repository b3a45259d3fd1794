/*
 * Fetches one goods item's details by id. Through ChangeGoodNumModel, bound to
 * IRecGoodDetailCallback, it can also change a quantity using the same callback object.
 */
package com.daltetix.chadaoforandroid.model.bill.good;

import com.daltetix.chadaoforandroid.callback.IRecGoodDetailCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

public class RecGoodDetailModel extends ChangeGoodNumModel<IRecGoodDetailCallback>{
    /**
     * 获取商品信息
     */
    public void sendNetRecGoodDetail(String tag, String id, IRecGoodDetailCallback callback){
        // The id is the only input that varies. The raw body string is handed to onGoodInfoSuc on
        // the main thread.
        RetrofitCreator.getNetCreator().sendNetRecGoodDetail(MmkvUtil.getKey(),MmkvUtil.getShopId(),id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onGoodInfoSuc(responseBody.string());
                        } catch (IOException e) {
                            // If reading the body fails, the trace is printed and onGoodInfoSuc is
                            // not called.
                            e.printStackTrace();
                        }
                    }
                });
    }

}
