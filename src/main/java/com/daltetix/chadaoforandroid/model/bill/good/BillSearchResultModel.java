/*
 * Searches goods by name or code while a bill is being created, one page at a time. The raw result
 * text goes to onRecGoodsSuc on the main thread.
 */
package com.daltetix.chadaoforandroid.model.bill.good;

import com.daltetix.chadaoforandroid.callback.IBillSearchResultCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

public class BillSearchResultModel implements IModel {

    /**
     * 创建单据 - 搜索商品
     * @param query 商品名称或商品代码
     * @param page 页码
     */
    public void sendNetRecSearchGoods(String tag, String query, int page, IBillSearchResultCallback callback) {
        // Only query and page vary per call. The page size of 15 and the trailing "1" are fixed,
        // so every search from this method sends the same values for them.
        RetrofitCreator.getNetCreator().sendNetRecSearchGoods(MmkvUtil.getKey(), MmkvUtil.getShopId(), query, page, 15,"1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onRecGoodsSuc(responseBody.string());
                        } catch (IOException e) {
                            // If the body cannot be read, the trace is printed and onRecGoodsSuc
                            // is not called.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
