/*
 * Drives the company goods management list: a paged, filtered goods query, the goods class list,
 * and deleting one goods entry. Each method builds its arguments from the caller's values and the
 * stored key and shop id, runs the Retrofit call on the io scheduler, and passes the raw body text
 * to one IComGoodManCallback method on the main thread.
 */
package com.daltetix.chadaoforandroid.model.mine.good;

import com.daltetix.chadaoforandroid.callback.IComGoodManCallback;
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

public class ComGoodManModel implements IModel {

    /**
     * 发送网络 - 获取公司商品列表
     *
     * @param tag
     * @param keyword
     * @param curPage
     * @param clas_Id
     * @param callback
     */
    public void sendNetCompanyGoodsList(String tag, String keyword, int curPage, String clas_Id, final IComGoodManCallback callback) {
        Map<String, String> map = new HashMap<>();
        // curPage is turned into its decimal text, so page 3 is sent as "3"; the map holds only
        // string values.
        map.put("curpage", String.valueOf(curPage));
        map.put("keyword", keyword);
        map.put("class_id", clas_Id);
        // The literal "0" is sent as shop_id here instead of the stored shop id used by the other
        // requests.
        map.put("shop_id", "0");
        // The path and the literal 15 are passed as they are to the shared sendNetMoreInfoInfo
        // call, which other models reuse with different paths and maps; the key goes as its own
        // argument, not in the map.
        RetrofitCreator.getNetCreator().sendNetMoreInfoInfo("index.php?do=company_goods&of=list", MmkvUtil.getKey(), map, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody t) {
                        try {
                            callback.onFirmGoodsSuccess(t.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 发送网络 - 获取商品分类
     *
     * @param tag
     * @param callback
     */
    public void sendNetGoodType(String tag, final IComGoodManCallback callback) {
        RetrofitCreator.getNetCreator().sendNetGoodType(MmkvUtil.getKey())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody t) {
                        try {
                            // Only IOException is caught here, so an error thrown from
                            // onGoodClassSuccess is not caught in this block.
                            callback.onGoodClassSuccess(t.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 发送网络 - 删除店铺商品
     *
     * @param tag
     * @param cgId
     * @param callback
     */
    public void sendNetDelGoods(String tag, String cgId, final IComGoodManCallback callback) {
        // The goods id is encrypted with the shared AESUtils instance and trimmed before sending;
        // this, like the MmkvUtil reads, runs on the calling thread because arguments are
        // evaluated before subscribeOn takes effect.
        RetrofitCreator.getNetCreator().sendNetDelGood(MmkvUtil.getKey(), MmkvUtil.getShopId(), AESUtils.getInstance().encrypt(cgId).trim())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody value) {
                        try {
                            callback.onDelGoodSuccess(value.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
