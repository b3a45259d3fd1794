/*
 * Requests a filtered, paged goods list and a brand list, and reports each as raw response text
 * through IPurchaseGoodArrCallback. Each call runs on an RxJava IO thread and delivers its result
 * on the Android main thread, through a NetObserver built from the heartBeat string and the
 * callback.
 */
package com.daltetix.chadaoforandroid.model.purchase;

import com.daltetix.chadaoforandroid.callback.IPurchaseGoodArrCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class PurchaseGoodArrModel implements IModel{
    /**
     * Every filter goes into the map as given, with curPage converted to text (3 becomes "3"). The
     * key is passed to sendNetMoreInfoInfo separately from the map, together with the constant 15.
     */
    public void sendNetGetGoodList(String heartBeat, String sel, String gcId,String brandId,String minPrice,String maxPrice,String sort, int curPage, IPurchaseGoodArrCallback callback){
        Map<String,String> sitem=new HashMap<>();
        sitem.put("shop_id", MmkvUtil.getShopId());
        sitem.put("keyword", sel);
        sitem.put("brand_id", brandId);
        sitem.put("gc_id", gcId);
        sitem.put("min_price", minPrice);
        sitem.put("max_price", maxPrice);
        sitem.put("sort", sort);
        sitem.put("curpage", String.valueOf(curPage));
        RetrofitCreator
                .getNetCreator()
                .sendNetMoreInfoInfo("index.php?do=goods&of=goods_online_list",MmkvUtil.getKey(),sitem, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(heartBeat, callback) {
                    @Override
                    protected void onSuccess(ResponseBody info) {
                        try {
                            // Body read failures and exceptions from the callback are caught and
                            // printed, so no success call follows.
                            callback.onPurchaseGoodSuc(info.string());
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Posts to the brand_list endpoint and reports through onBrandSuc.
     */
    public void sendNetGetBrandList(String heartBeat, String gcId, IPurchaseGoodArrCallback callback){
        Map<String, String> map = new HashMap<>();
        map.put("key", MmkvUtil.getKey());
        // The gcId argument is sent under the keyword parameter, and this request carries no
        // shop_id.
        map.put("keyword", gcId);

        RetrofitCreator
                .getNetCreator()
                .sendNetPostUrl("index.php?do=shop_add&of=brand_list",map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(heartBeat, callback) {
                    @Override
                    protected void onSuccess(ResponseBody info) {
                        try {
                            callback.onBrandSuc(info.string());
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }
}
