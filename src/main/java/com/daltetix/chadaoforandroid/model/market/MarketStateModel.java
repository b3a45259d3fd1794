/*
 * Reads one marketing activity by bl_id and creates or edits one, reporting through
 * IMarketStateCallback. Each method sends the MmkvUtil key and shop id, runs the request on an
 * RxJava IO thread and handles the reply on the Android main thread. The create and edit methods
 * pack their form fields into a string map. The read method forwards the response text, while the
 * two save paths report a fixed message instead.
 */
package com.daltetix.chadaoforandroid.model.market;

import com.daltetix.chadaoforandroid.callback.IMarketStateCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class MarketStateModel implements IModel {

    /**
     * Fetches the details for bl_id and hands the raw body text to onMarketInfoSuc.
     */
    public void sendNetMarketInfo(String tag,String bl_id,IMarketStateCallback callback) {
        RetrofitCreator.getNetCreator()
                .sendNetMarketInfo(MmkvUtil.getKey(),MmkvUtil.getShopId(),bl_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag,callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onMarketInfoSuc(responseBody.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    public void sendNetSaveMarket(String tag,String bl_name,String goods_id,String start_time,String end_time,String bl_price,String quota,IMarketStateCallback callback) {
        // A fresh map is built on every call, keyed by the request's field names. HashMap accepts
        // null values, so an argument that is null is put in as null rather than left out.
        Map<String,String> map =new HashMap<>();
        map.put("bl_name",bl_name);
        map.put("goods_id",goods_id);
        map.put("start_time",start_time);
        map.put("end_time",end_time);
        map.put("bl_price",bl_price);
        map.put("quota",quota);
        // The map goes out together with the key and shop id. Nothing in the response body is read
        // on success.
        RetrofitCreator.getNetCreator()
                .sendNetSaveMarket(MmkvUtil.getKey(),MmkvUtil.getShopId(),map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag,callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            // The callback gets the fixed text 添加套餐成功 rather than the server
                            // reply, so the body itself is never read here.
                            callback.onSaveInfoSuc("添加套餐成功");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Takes the same fields as sendNetSaveMarket plus bl_id, which picks the activity to update,
     * and sends them to the edit endpoint instead.
     */
    public void sendNetEditSaveMarket(String tag,String bl_name,String goods_id,String start_time,String end_time,String bl_price,String quota, String bl_id,IMarketStateCallback callback) {
        Map<String,String> map =new HashMap<>();
        map.put("bl_name",bl_name);
        map.put("goods_id",goods_id);
        map.put("start_time",start_time);
        map.put("end_time",end_time);
        map.put("bl_id",bl_id);
        map.put("bl_price",bl_price);
        map.put("quota",quota);


        RetrofitCreator.getNetCreator()
                .sendNetEditSaveMarket(MmkvUtil.getKey(),MmkvUtil.getShopId(),map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag,callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            // Reports the fixed text 更改套餐成功 whenever onSuccess runs, and ignores
                            // the reply body.
                            callback.onSaveInfoSuc("更改套餐成功");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }



}
