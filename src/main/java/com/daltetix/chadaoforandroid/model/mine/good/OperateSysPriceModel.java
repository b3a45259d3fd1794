/*
 * Issues three goods-related requests: a paged stock list filtered by type and class, the goods
 * class list, and a cost-price submission. Each one is tagged and observed by NetObserver,
 * subscribed on the IO scheduler and observed on the main thread. Each success path hands the
 * response body as a string to a different method of the same IOperateSysPriceCallback. Nothing is
 * kept between calls, and the key and shop id are read from MmkvUtil on every call.
 */
package com.daltetix.chadaoforandroid.model.mine.good;

import com.daltetix.chadaoforandroid.callback.IOperateSysPriceCallback;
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

public class OperateSysPriceModel implements IModel {

    public void sendNetGoodsList(String tag, String type, int pageNum, String classId,
                                 IOperateSysPriceCallback callBack) {
        // The form map carries the page number as text, so page 2 becomes "2". type and classId go
        // in as given, and the shop id is read from storage at call time.
        Map<String, String> map = new HashMap<>();
        map.put("curpage", String.valueOf(pageNum));
        map.put("type", type);
        map.put("class_id", classId);
        map.put("shop_id", MmkvUtil.getShopId());
        // The endpoint path is passed explicitly, and the trailing 15 is sent unchanged on every
        // call.
        RetrofitCreator.getNetCreator().sendNetMoreInfoInfo("index.php?do=shop_stock&of=list", MmkvUtil.getKey(), map,
                15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callBack) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        // This catch takes any Exception, so an exception thrown from inside
                        // onGoodsSuc is also caught and printed rather than propagated.
                        try {
                            callBack.onGoodsSuc(responseBody.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void sendNetGoodType(String tag, IOperateSysPriceCallback callback) {
        RetrofitCreator.getNetCreator().sendNetGoodType(MmkvUtil.getKey())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onGoodsClassSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * price_data is sent as given with the stored key, and the body text reaches onSubmitPriceSuc.
     */
    public void sendNetAddCostPrice(String tag, String price_data, IOperateSysPriceCallback callBack) {
        RetrofitCreator.getNetCreator().sendNetAddCostPrice(MmkvUtil.getKey(), price_data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callBack) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callBack.onSubmitPriceSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
