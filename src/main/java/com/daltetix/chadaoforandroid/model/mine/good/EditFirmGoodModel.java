/*
 * Serves the screen that edits one shop goods entry: loading that entry, saving its edited fields,
 * and loading the shop's goods groups. Load and group calls send the stored key and shop id with
 * at most one id; the save call gathers eight fields into a map. Every request runs on the io
 * scheduler and returns raw response text on the main thread to an IEditFirmGoodCallback method.
 */
package com.daltetix.chadaoforandroid.model.mine.good;

import com.daltetix.chadaoforandroid.callback.IEditFirmGoodCallback;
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

public class EditFirmGoodModel implements IModel {
    /**
     * 发送网络 - 获取店铺商品信息
     *
     * @param tag
     * @param cId
     * @param callback
     */
    public void sendNetGoodInfo(String tag, String cId, final IEditFirmGoodCallback callback) {
        // cId is passed unencrypted, unlike the goods id in ComGoodManModel's delete call.
        RetrofitCreator.getNetCreator().sendNetFirmGoodInfo(MmkvUtil.getKey(), MmkvUtil.getShopId(), cId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody value) {
                        try {
                            // On an IOException the trace is printed and onGoodInfoSuc is not
                            // called.
                            callback.onGoodInfoSuc(value.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 发送网络 - 保存店铺商品信息
     *
     * @param tag
     * @param cgId
     * @param goodsSerial
     * @param goodIname
     * @param price
     * @param costPrice
     * @param goodClassId
     * @param callback
     */
    public void sendNetSaveFirmGood(String tag, String cgId, String goodsSerial, String goodIname, String price,
                                    String costPrice,
                                    String goodClassId, final IEditFirmGoodCallback callback) {
        // Keys mix the caller's values with the stored key and shop id; every value is text, so
        // price and cost price reach the request exactly as the caller formatted them, e.g.
        // "12.50" stays "12.50".
        Map<String, String> map = new HashMap<>();
        map.put("key", MmkvUtil.getKey());
        map.put("shop_id", MmkvUtil.getShopId());
        map.put("cg_id", cgId);
        map.put("good_iname", goodIname);
        map.put("price", price);
        map.put("cost_price", costPrice);
        map.put("good_class_id", goodClassId);
        map.put("goods_serial", goodsSerial);
        RetrofitCreator.getNetCreator().sendNetSaveFirmGoodInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody value) {
                        try {
                            // Exception is caught, so an error thrown inside onSaveGoodInfoSuc is
                            // printed here too, not only a failed body read.
                            callback.onSaveGoodInfoSuc(value.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 发送网络 - 获取商品分组
     *
     * @param tag
     * @param callback
     */
    public void sendNetGetGoodGroup(String tag, final IEditFirmGoodCallback callback) {
        // This is the same group request as GoodGroupModel.sendNetGoodGroup, and its result also
        // goes to a method named onGroupsSuc.
        RetrofitCreator.getNetCreator().sendNetGoodGroup(MmkvUtil.getKey(), MmkvUtil.getShopId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody value) {
                        try {
                            callback.onGroupsSuc(value.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
