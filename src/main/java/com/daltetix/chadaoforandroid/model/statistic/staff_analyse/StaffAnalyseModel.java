/*
 * Requests one page of staff statistics for a shop, filtered by time and ordered by type, and
 * hands the raw response text to the callback. Parameters are collected in a form map and posted
 * to the shoper_index route through the shared creator. Network work runs on the IO scheduler and
 * the result is delivered on the main thread.
 */
package com.daltetix.chadaoforandroid.model.statistic.staff_analyse;

import com.daltetix.chadaoforandroid.callback.IStaffAnalyseCallback;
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
 * 员工统计
 */
public class StaffAnalyseModel extends StoresModel<IStaffAnalyseCallback> {

    /**
     * Net获取员工统计具体信息
     *
     * @param tag    Net请求标签
     * @param shopId 门店ID
     * @param type   排序 升/降
     * @param date   时间 day/月/年
     * @param page   Page
     */
    public void sendNetStaffInfo(String tag, String shopId, String type, String date, int page, IStaffAnalyseCallback callback) {

        // Page is sent as a decimal string under curpage, so page 1 becomes "1". Null arguments
        // are stored as null map values.
        Map<String, String> params = new HashMap<>();
        params.put("shop_id", shopId);
        params.put("time", date);
        params.put("type", type);
        params.put("curpage", String.valueOf(page));

        // This call passes 31 as the fourth argument, where the other form-map statistics requests
        // pass 15.
        RetrofitCreator.getNetCreator().sendNetMoreInfoInfo(
                "index.php?do=stat&of=shoper_index",
                MmkvUtil.getKey(),
                params, 31
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetObserver<ResponseBody>(tag, callback) {

            @Override
            protected void onSuccess(ResponseBody json) {

                try {
                    // Reading errors are printed only, and onStaffAnalyseSuc is then not called.
                    callback.onStaffAnalyseSuc(json.string());
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
    }


}
