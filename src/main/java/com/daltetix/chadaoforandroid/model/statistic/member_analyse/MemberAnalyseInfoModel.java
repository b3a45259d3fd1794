/*
 * Fetches one page of detailed member statistics for a shop, filtered by time and ordered by a
 * numeric sort value, and passes the raw response body to the callback. The form map goes to the
 * sorser_list route through the shared creator. The request is subscribed on the IO scheduler and
 * observed on the Android main thread, so onMembersInfoSuc runs on the UI thread.
 */
package com.daltetix.chadaoforandroid.model.statistic.member_analyse;

import com.daltetix.chadaoforandroid.callback.IMemberAnalyseInfoCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.stores.StoresModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * 会员统计
 */
public class MemberAnalyseInfoModel extends StoresModel<IMemberAnalyseInfoCallback> {

    /**
     * 获取会员统计具体信息
     */
    public void sendNetAnalyseGoods(String tag, String shopId, String type, int mSort, String time, int page, IMemberAnalyseInfoCallback callback) {

        // Five form fields are sent. mSort and page are converted to decimal strings, so sort 1
        // and page 2 become "1" and "2".
        Map<String, String> params = new HashMap<>();
        params.put("shop_id", shopId);
        params.put("type", type);
        params.put("time", time);
        params.put("curpage", String.valueOf(page));
        params.put("sort", String.valueOf(mSort));

        RetrofitCreator.getNetCreator().sendNetMoreInfoInfo(
                "index.php?do=stat&of=sorser_list",
                MmkvUtil.getKey(),
                params, 15
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetObserver<ResponseBody>(tag, callback) {

            @Override
            protected void onSuccess(ResponseBody json) {

                try {
                    // If reading the body throws, the error is only printed and onMembersInfoSuc
                    // is skipped.
                    callback.onMembersInfoSuc(json.string());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


}
