/*
 * Fetches one page of per-goods comparison data, filtered by shop, staff ids and a date range, and
 * sends the raw response text to onGoodAnalyseManSuc. The request runs on an RxJava io thread and
 * the callback fires on the Android main thread.
 */
package com.daltetix.chadaoforandroid.model.statistic.achieve;

import com.daltetix.chadaoforandroid.callback.IGoodAnalyseManCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class GoodAnalyseManModel implements IModel {
    public void sendNetGetResult(String tag, String shopId, String startTime, String endTime,
                                 int type, String ids, int sortBy, int curPage, IGoodAnalyseManCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("shop_id", shopId);
        // type, sortBy and curPage are ints turned into strings; for example, a curPage of 2 is
        // sent as "2", since every parameter in the map is text.
        params.put("type", String.valueOf(type));
        params.put("shoper_id", ids);
        params.put("start", startTime);
        params.put("end", endTime);
        params.put("curpage", String.valueOf(curPage));
        params.put("sort", String.valueOf(sortBy));

        RetrofitCreator.getNetCreator()
                .sendNetMoreInfoInfo("index.php?do=compare&of=cGoodsList", MmkvUtil.getKey(), params, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody body) {
                        try {
                            // If reading the body fails, the error is printed and swallowed, so
                            // the callback gets no success call for that request.
                            callback.onGoodAnalyseManSuc(body.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
