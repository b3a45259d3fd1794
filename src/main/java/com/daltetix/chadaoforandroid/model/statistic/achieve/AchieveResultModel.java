/*
 * Requests comparison results for staff or for shops over a time range, one page per call. Each
 * method fills the same five query parameters and runs the call on an RxJava io thread. It then
 * delivers the raw response text to onAchieveSuc on the Android main thread. The two methods
 * differ only in the endpoint path, so the callback receives both kinds of result through the same
 * method.
 */
package com.daltetix.chadaoforandroid.model.statistic.achieve;

import com.daltetix.chadaoforandroid.callback.IAchieveResultCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class AchieveResultModel implements IModel {
    public void getStaffAchieve(String tag, String date, String startTime, String endTime,
                                String ids, int curPage, IAchieveResultCallback callback) {
        Map<String, String> params = new HashMap<>();
        // The ids string goes out as cg_id; getShopAchieve uses the same key for its shop id.
        params.put("cg_id", ids);
        params.put("start", startTime);
        params.put("end", endTime);
        params.put("curpage", String.valueOf(curPage));
        // The date argument is sent as sort. String.valueOf turns a null date into the text "null"
        // instead of leaving the value out.
        params.put("sort", String.valueOf(date));

        RetrofitCreator.getNetCreator().sendNetMoreInfoInfo("index.php?do=compare&of=cShoperList", MmkvUtil.getKey(), params, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody body) {
                        try {
                            // string() reads the whole body into memory. If reading fails, the
                            // exception is only printed and onAchieveSuc is never called.
                            callback.onAchieveSuc(body.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void getShopAchieve(String tag, String date, String startTime, String endTime,
                               String shopId, int curPage, IAchieveResultCallback callback) {
        Map<String, String> params = new HashMap<>();
        // This uses the same key as the staff request; only the endpoint path below selects shop
        // data.
        params.put("cg_id", shopId);
        params.put("start", startTime);
        params.put("end", endTime);
        params.put("curpage", String.valueOf(curPage));
        params.put("sort", String.valueOf(date));

        RetrofitCreator.getNetCreator().sendNetMoreInfoInfo("index.php?do=compare&of=cShopList", MmkvUtil.getKey(), params, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody body) {
                        try {
                            callback.onAchieveSuc(body.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
