/*
 * Fetches a meal package (套餐) by its ID. Through ChangeGoodNumModel, bound to IRecMealCallback, it
 * can also change a quantity using the same callback object.
 */
package com.daltetix.chadaoforandroid.model.bill.good;

import com.daltetix.chadaoforandroid.callback.IRecMealCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

public class RecMealModel extends ChangeGoodNumModel<IRecMealCallback> {
    /**
     * 获取套餐信息
     * @param mealId 套餐ID
     */
    public void sendNetRecMealDetail(String tag, String mealId, IRecMealCallback callback) {
        // The meal ID is the only input that varies. The key and shop id are read at call time,
        // and the raw body goes to onMealInfoSuc on the main thread.
        RetrofitCreator.getNetCreator().sendNetRecMealDetail(MmkvUtil.getKey(), MmkvUtil.getShopId(), mealId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onMealInfoSuc(responseBody.string());
                        } catch (IOException e) {
                            // A read failure is printed only, so onMealInfoSuc is skipped and no
                            // error reaches the callback.
                            e.printStackTrace();
                        }
                    }
                });
    }


}
