/*
 * Fetches one page of a single member's spending records for a shop and period, and returns the
 * raw response text to the callback. It implements IModel directly rather than extending
 * StoresModel. It posts the form to the sorser_expend route through the shared creator, works on
 * the IO scheduler and delivers the result on the main thread.
 */
package com.daltetix.chadaoforandroid.model.statistic.member_analyse;

import com.daltetix.chadaoforandroid.callback.IMemberConsumeCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * 会员消费统计
 */
public class MemberConsumeModel implements IModel {

    public void sendNetMemPageInfo(String tag, String shopId, String sorserId, String time, int page, IMemberConsumeCallback callback) {

        Map<String, String> params = new HashMap<>();
        params.put("shop_id", shopId);
        params.put("sorser_id", sorserId);
        params.put("time", time);
        // The page number is sent as a decimal string under curpage, alongside the fixed 15 that
        // is passed as the last creator argument whatever the page.
        params.put("curpage", String.valueOf(page));

        RetrofitCreator.getNetCreator().sendNetMoreInfoInfo(
                "index.php?do=stat&of=sorser_expend",
                MmkvUtil.getKey(),
                params, 15
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetObserver<ResponseBody>(tag, callback) {

            @Override
            protected void onSuccess(ResponseBody json) {
                try {
                    // Reading errors are printed only, so onMemConsumeDetailSuc is not reached.
                    callback.onMemConsumeDetailSuc(json.string());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
