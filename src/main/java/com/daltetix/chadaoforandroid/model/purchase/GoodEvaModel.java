/*
 * Fetches one page of evaluations for a goods item through sendNetMoreInfoInfo on the
 * goods_evaluate path. The request runs on an io thread, and the body text goes to
 * IGoodEvaCallback.onGoodEvaSuc on the main thread.
 */
package com.daltetix.chadaoforandroid.model.purchase;

import com.daltetix.chadaoforandroid.callback.IGoodEvaCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class GoodEvaModel implements IModel {
    /**
     * curPage is sent as its decimal string, so 2 becomes "2", and type is passed through
     * unchanged. The key travels as its own argument rather than in the map, and the trailing 15
     * is the same value the category list requests pass.
     */
    public void sendNetGoodEvaInfo(String tag, String goodsId, String type, int
            curPage, IGoodEvaCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("shop_id", MmkvUtil.getShopId());
        map.put("curpage", String.valueOf(curPage));
        map.put("goods_id", goodsId);
        map.put("type", type);
        RetrofitCreator.getNetCreator()
                .sendNetMoreInfoInfo("index.php?do=goods&of=goods_evaluate", MmkvUtil.getKey(), map, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onGoodEvaSuc(responseBody.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
