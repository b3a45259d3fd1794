/*
 * Loads goods for a picker screen, either from the shop's goods list or from the goods of one
 * allocation record, and loads goods categories; each method returns the raw response text to
 * IStockChoiceGoodCallback. Both goods queries build a parameter map, use a page size of 15, run
 * on the io scheduler and deliver on the Android main thread. Both goods methods report through
 * the same onGoodsSuc method, so a caller that uses both must keep track of which request it made.
 */
package com.daltetix.chadaoforandroid.model.main.stock;

import com.daltetix.chadaoforandroid.callback.IStockChoiceGoodCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class StockChoiceGoodModel implements IModel {

    /**
     * Uses the same endpoint as the stock check goods list, but sends the caller's keyword and
     * empty goods_state and sort values in place of fixed ones.
     */
    public void sendNetGoods(final String tag, String class_id, String curpage
            , String keyword, final IStockChoiceGoodCallback callback) {
        Map<String, String> data = new HashMap<>();
        data.put("keyword", keyword);
        // An empty string is put in rather than leaving the key out, so goods_state and sort are
        // always keys in the map.
        data.put("goods_state", "");
        data.put("curpage", curpage);
        data.put("sort", "");
        data.put("class_id", class_id);
        RetrofitCreator.getNetCreator()
                .sendNetStockCheck(MmkvUtil.getKey(), MmkvUtil.getShopId(), data, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onGoodsSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Queries by rec_allot_id in place of the shop id and sends only keyword, curpage and
     * class_id.
     */
    public void sendNetAllotGoods(final String tag, String rec_allot_id,
                                  String class_id,
                                  String curpage,
                                  String keyword,
                                  final IStockChoiceGoodCallback callback) {
        Map<String, String> data = new HashMap<>();
        data.put("keyword", keyword);
        data.put("curpage", curpage);
        data.put("class_id", class_id);
        // The session key is the only value read from MmkvUtil here; no shop id is passed to this
        // endpoint.
        RetrofitCreator.getNetCreator()
                .sendNetChoiceGood(MmkvUtil.getKey(), rec_allot_id, data, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            // On IOException only the stack trace is printed and onGoodsSuc is not
                            // called.
                            callback.onGoodsSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends the same category request as the stock check model and reports the raw text to
     * onGoodTypeSuc.
     */
    public void sendNetGoodType(final String tag, final IStockChoiceGoodCallback callback) {
        RetrofitCreator.getNetCreator()
                .sendNetGoodType(MmkvUtil.getKey())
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
}
