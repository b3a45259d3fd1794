/*
 * Backs the goods group management screen: paging through the goods in one group, adding a new
 * group, and moving a goods entry into another group. Each call reads the stored key and shop id,
 * sends one Retrofit request on the io scheduler, and hands the raw body text to an
 * IGoodGroupManCallback method on the main thread.
 */
package com.daltetix.chadaoforandroid.model.mine.good;

import com.daltetix.chadaoforandroid.callback.IGoodGroupManCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.AESUtils;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class GoodGroupManModel implements IModel {
    /**
     * 发送网络 - 获取分组内的商品
     *
     * @param tag
     * @param clasId
     * @param currentPage
     * @param callback
     */
    public void sendNetGoods(String tag, String clasId, int currentPage, final IGoodGroupManCallback callback) {
        Map<String, String> map = new HashMap<>();
        // currentPage becomes decimal text; the map carries no key, which is passed separately to
        // sendNetMoreInfoInfo.
        map.put("curpage", String.valueOf(currentPage));
        map.put("class_id", clasId);
        // Here shop_id is the stored shop id, whereas ComGoodManModel's list sends the literal "0"
        // through the same shared call.
        map.put("shop_id", MmkvUtil.getShopId());
        RetrofitCreator.getNetCreator().sendNetMoreInfoInfo("index.php?do=company_goods&of=cg_group_info", MmkvUtil.getKey(), map, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody value) {
                        try {
                            callback.onGoodsSuc(value.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 发送网络 - 添加新的商品分组
     *
     * @param tag
     * @param value
     * @param callback
     */
    public void sendNetAddGoodGroup(String tag, String value, final IGoodGroupManCallback callback) {
        // The group name is encrypted and trimmed on the calling thread before the request is
        // built; this is the same service call GoodGroupModel.sendNetIncreaseGroup makes.
        RetrofitCreator.getNetCreator().sendNetIncreaseGroup(MmkvUtil.getKey(), MmkvUtil.getShopId(), AESUtils.getInstance().encrypt(value).trim())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody value) {
                        try {
                            // Inside onSuccess, value is the ResponseBody parameter, which hides
                            // the group-name argument of the same name.
                            callback.onAddGoodGroupSuc(value.string());
                        } catch (final IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 发送网络 - 移动商品到分组
     *
     * @param tag
     * @param cgId
     * @param classId
     * @param callback
     */
    public void sendNetBlockGoodToGroup(String tag, String cgId, String classId, final IGoodGroupManCallback callback) {
        // cgId and classId are sent as given, with no encryption.
        RetrofitCreator.getNetCreator().sendNetMoveGroupGood(MmkvUtil.getKey(), MmkvUtil.getShopId(), cgId, classId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody value) {
                        try {
                            // A failed body read is printed and onMoveGoodSuc is skipped.
                            callback.onMoveGoodSuc(value.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
