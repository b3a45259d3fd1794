/*
 * Manages the shop's goods groups: listing them, renaming or deleting one, reordering them, and
 * adding a new one. Every request carries the stored key and shop id, runs on the io scheduler,
 * and passes the unparsed response text to one IGoodGroupCallback method on the main thread. No
 * state is kept between calls, and nothing here reloads the list after an edit, reorder or
 * addition.
 */
package com.daltetix.chadaoforandroid.model.mine.good;

import com.daltetix.chadaoforandroid.callback.IGoodGroupCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.AESUtils;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class GoodGroupModel implements IModel {
    /**
     * 发送网络 - 商品分组
     *
     * @param tag
     * @param callback
     */
    public void sendNetGoodGroup(String tag, final IGoodGroupCallback callback) {
        // Shares its service call with EditFirmGoodModel.sendNetGetGoodGroup.
        RetrofitCreator.getNetCreator().sendNetGoodGroup(MmkvUtil.getKey(), MmkvUtil.getShopId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody value) {
                        try {
                            // On IOException the stack trace is printed and no callback method
                            // runs; errors thrown from the callback are not caught by this block.
                            callback.onGroupsSuc(value.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 发送网络 - 组别的命名和删除
     *
     * @param tag
     * @param classId
     * @param className
     * @param type
     * @param callback
     */
    public void sendNetEditDelGroup(String tag, String classId, String className, String type, final IGoodGroupCallback callback) {
        // One map serves both rename and delete: type is passed through unchecked, and class_name
        // is put in whatever type is, so a delete still carries the name, even if it is null.
        HashMap<String, String> map = new HashMap<>();
        map.put("key", MmkvUtil.getKey());
        map.put("shop_id", MmkvUtil.getShopId());
        map.put("class_id", classId);
        map.put("class_name", className);
        map.put("type", type);
        // The map is handed to the service as one argument instead of separate parameters.
        RetrofitCreator.getNetCreator().sendNetEditDelGroup(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody value) {
                        try {
                            callback.onEditGroupSuc(value.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 发送网络 - 调整组顺序
     *
     * @param tag
     * @param json
     * @param callback
     */
    public void sendNetSortGroup(String tag, String json, final IGoodGroupCallback callback) {
        // json is sent as the caller built it; nothing here creates or validates the order text.
        RetrofitCreator.getNetCreator().sendNetSortGroup(MmkvUtil.getKey(), MmkvUtil.getShopId(), json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody value) {
                        try {
                            callback.onSortSuc(value.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 发送网络 - 增加商品分组
     *
     * @param tag
     * @param className
     * @param callback
     */
    public void sendNetIncreaseGroup(String tag, String className, final IGoodGroupCallback callback) {
        // Only the new group's name is encrypted, and trimmed afterwards; in sendNetEditDelGroup
        // the class_name is sent as plain text.
        RetrofitCreator.getNetCreator().sendNetIncreaseGroup(MmkvUtil.getKey(), MmkvUtil.getShopId(), AESUtils.getInstance().encrypt(className).trim())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody value) {
                        try {
                            callback.onNewGroupSuc(value.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
