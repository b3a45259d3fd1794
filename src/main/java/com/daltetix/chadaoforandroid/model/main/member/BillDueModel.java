/*
 * Fetches one page of a member's debt records for the stored shop. The request runs on the RxJava
 * IO scheduler, and the raw response text goes to IBillDueCallback.onBillsDueSuc on the Android
 * main thread.
 */
package com.daltetix.chadaoforandroid.model.main.member;

import com.daltetix.chadaoforandroid.callback.IBillDueCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

public class BillDueModel implements IModel {
    /**
     * 欠款记录接口
     * @param tag 标签
     * @param member_id 会员标识
     * @param curpage 当前页码
     */
    public void sendNetBillDueRecord(String tag, String member_id, int curpage, IBillDueCallback callback) {
        // curpage is sent as given next to the fixed 15. Loading the next page means calling again
        // with the next page number, and nothing here checks that curpage is positive.
        RetrofitCreator.getNetCreator().sendNetBillDueRecord(
                        MmkvUtil.getKey(), MmkvUtil.getShopId(), member_id, curpage, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {

                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            // A body that fails to read is only printed, so onBillsDueSuc is
                            // skipped for that page.
                            callback.onBillsDueSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
