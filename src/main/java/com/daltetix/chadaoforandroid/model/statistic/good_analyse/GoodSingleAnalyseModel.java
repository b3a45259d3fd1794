/*
 * Requests one page of statistics for a single goods item in one shop for a given time. It
 * delivers the raw response text to onSingleGoodInfoSuc on the Android main thread.
 */
package com.daltetix.chadaoforandroid.model.statistic.good_analyse;

import com.daltetix.chadaoforandroid.callback.IGoodSingleAnalyseCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.stores.StoresModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class GoodSingleAnalyseModel extends StoresModel<IGoodSingleAnalyseCallback> {
    public void sendNetSingleGoodInfo(String tag, String shopId, String goodId, String date,
                                      int curPage, IGoodSingleAnalyseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("shop_id", shopId);
        // The goods id is sent under cg_id, the same key that the comparison requests use for
        // staff and shop ids.
        params.put("cg_id", goodId);
        // date is passed unchanged as the time parameter, unlike the range requests, which send
        // start and end.
        params.put("time", date);
        params.put("curpage", String.valueOf(curPage));

        RetrofitCreator.getNetCreator().sendNetMoreInfoInfo("index.php?do=stat&of=goods_single", MmkvUtil.getKey(), params, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody body) {
                        try {
                            // A failure while reading the body is printed and swallowed.
                            callback.onSingleGoodInfoSuc(body.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
