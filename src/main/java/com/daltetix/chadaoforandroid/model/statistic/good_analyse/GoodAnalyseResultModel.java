/*
 * Searches goods statistics by keyword and class within a date range for the given shops, one page
 * per call. It returns the raw response text through onGoodInfoSuc on the Android main thread.
 */
package com.daltetix.chadaoforandroid.model.statistic.good_analyse;

import com.daltetix.chadaoforandroid.callback.IGoodAnalyseResultCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.stores.StoresModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class GoodAnalyseResultModel extends StoresModel<IGoodAnalyseResultCallback> {
    public void sendNetAnalyseGoods(String tag, String idsStr, String typeName, String typeId, String startTime,
                                    String endTime, int curPage, int type, IGoodAnalyseResultCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("shop_id", idsStr);
        // typeName is sent as the search keyword and typeId as class_id; the HashMap stores null
        // values as they are.
        params.put("keyword", typeName);
        params.put("class_id", typeId);
        params.put("start", startTime);
        params.put("end", endTime);
        params.put("curpage", String.valueOf(curPage));
        // The int type is sent as sort; for example, 3 becomes "3".
        params.put("sort", String.valueOf(type));

        RetrofitCreator.getNetCreator().sendNetMoreInfoInfo("index.php?do=stat&of=search_list", MmkvUtil.getKey(), params, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody body) {
                        try {
                            // If reading the body throws, the error is printed and the callback
                            // receives nothing.
                            callback.onGoodInfoSuc(body.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
