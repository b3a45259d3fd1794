/*
 * Supports importing goods into the shop's stock: it loads goods type information, lists candidate
 * goods with filters and paging, loads the brands for a company, and submits a goods entry with
 * its total stock. Three of the four requests add the stored key; the type request sends no
 * arguments at all. Each runs on the io scheduler and passes the raw response text to an
 * ILeadInGoodsCallback method on the main thread.
 */
package com.daltetix.chadaoforandroid.model.mine.good;

import com.daltetix.chadaoforandroid.callback.ILeadInGoodsCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.AESUtils;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class LeadInGoodsModel implements IModel {
    /**
     * 发送网络 - 商品分类信息
     *
     * @param tag
     * @param callback
     */
    public void sendNetGoodTypeInfo(String tag, final ILeadInGoodsCallback callback) {
        // No key or shop id is sent, so this result does not depend on the values stored in
        // MmkvUtil.
        RetrofitCreator.getNetCreator().sendNetGoodTypeInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody value) {
                        try {
                            callback.onGoodTypesSuc(value.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 发送网络 - 根据关键字展示商品列表
     *
     * @param tag
     * @param gcId
     * @param brandId
     * @param keyword
     * @param curPage
     * @param sort
     * @param callback
     */
    public void sendNetNoKeywordGoodList(String tag, String gcId, String brandId, String keyword, int curPage, String sort, final ILeadInGoodsCallback callback) {
        // Six filter and paging entries go into the map, with the key travelling as a separate
        // argument; keyword, brandId, gcId and sort are put in as given, with no check for empty
        // or null, and curPage 2 becomes "2".
        Map<String, String> map = new HashMap<>();
        map.put("shop_id", MmkvUtil.getShopId());
        map.put("keyword", keyword);
        map.put("curpage", String.valueOf(curPage));
        map.put("brand_id", brandId);
        map.put("gc_id", gcId);
        map.put("sort", sort);
        // Same shared call and literal 15 as the company goods list, here with the goods_list
        // path.
        RetrofitCreator.getNetCreator().sendNetMoreInfoInfo("index.php?do=goods&of=goods_list", MmkvUtil.getKey(), map, 15)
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
     * 发送网络 - 商品准备入库
     *
     * @param tag
     * @param gId
     * @param totalStock
     * @param callback
     */
    public void sendNetInputStorage(String tag, String gId, String totalStock, final ILeadInGoodsCallback callback) {
        // Only totalStock is encrypted and trimmed; gId goes as plain text. Both the encryption
        // and the MmkvUtil reads happen on the calling thread before the io scheduler is used.
        RetrofitCreator.getNetCreator().sendNetInputStorage(MmkvUtil.getKey(), MmkvUtil.getShopId(), gId, AESUtils.getInstance().encrypt(totalStock).trim())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody value) {
                        try {
                            // Exception is caught, so both a failed body read and an error thrown
                            // inside onLeadInSuc are printed and stop here.
                            callback.onLeadInSuc(value.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 发送网络 - 拉取抽屉里面的所有品牌信息
     *
     * @param tag
     * @param companyId
     * @param callback
     */
    public void sendNetGetDrawLayoutInfo(String tag, String companyId, final ILeadInGoodsCallback callback) {
        // The company id comes from the caller, not from MmkvUtil, and no shop id is sent.
        RetrofitCreator.getNetCreator().sendNetFirmBrand(MmkvUtil.getKey(), companyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody value) {
                        try {
                            callback.onBrandsSuc(value.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
