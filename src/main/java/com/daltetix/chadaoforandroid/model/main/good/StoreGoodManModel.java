/*
 * Loads the store's goods list and switches goods on or off the shelf in bulk, each through one
 * Retrofit request that carries the key and shop id returned by MmkvUtil. Both methods run the
 * request on the RxJava IO scheduler and deliver the result on the Android main thread. Each hands
 * the raw response text to a different IStoreGoodManCallback method. The methods keep no state of
 * their own between calls.
 */
package com.daltetix.chadaoforandroid.model.main.good;

import com.daltetix.chadaoforandroid.callback.IStoreGoodManCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.main.GoodManModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.AESUtils;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * 商品
 */
public class StoreGoodManModel extends GoodManModel<IStoreGoodManCallback> {
    /**
     * 获取到商品信息
     *
     * @param tag       标签
     * @param keyword   关键字
     * @param sort      分类 未分类 传空
     * @param classId   分类 未分类 传空
     * @param curPage   页码
     */
    public void sendNetGiftInfo(String tag, String keyword, String sort,
                                String classId, String curPage, IStoreGoodManCallback callback) {
        // The filters go into a single map that is handed to the request; a null sort or class id
        // is stored as given, since HashMap accepts null values, and no key is skipped.
        Map<String, String> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("sort", sort);
        map.put("class_id", classId);
        map.put("curpage", curPage);
        // goods_state is sent as "1" on every call, and no parameter can change it, so this method
        // cannot list goods in any other state.
        map.put("goods_state", "1");
        RetrofitCreator.getNetCreator().sendNetGiftInfo(
                        MmkvUtil.getKey(), MmkvUtil.getShopId(), map,15)//每页固定15
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {

                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            // string() reads the whole body into memory and can be read only once.
                            // If reading fails, the stack trace is printed and onGoodSuc is not
                            // called, so the caller gets no result for this request.
                            callback.onGoodSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 批量上下架商品
     *
     * @param tag         标签
     * @param content     私密信息
     * @param upDownState 上下架
     */
    public void sendNetUpDownGood(String tag, String content, String upDownState,IStoreGoodManCallback callback) {
        // The content is encrypted before it is sent, and the encrypted text is trimmed of leading
        // and trailing whitespace. upDownState is sent unchanged.
        RetrofitCreator.getNetCreator().sendNetUpDownGood(
                        MmkvUtil.getKey(), MmkvUtil.getShopId(),
                        AESUtils.getInstance().encrypt(content).trim(), upDownState)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {

                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            // The raw text goes to onGoodUpDownSuc as it is; any parsing is left
                            // to the callback.
                            callback.onGoodUpDownSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
