/*
 * Fetches one page of a member's consumption records for the stored shop. The request runs on the
 * RxJava IO scheduler, and the raw response text goes to IExpenseRecordCallback.onExpenseSuc on
 * the Android main thread.
 */
package com.daltetix.chadaoforandroid.model.main.member;

import com.daltetix.chadaoforandroid.callback.IExpenseRecordCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

public class ExpenseRecordModel implements IModel {
    /**
     * 获取会员消费记录详情
     * @param tag 标签
     * @param member_id 会员标识
     * @param curpage 当前页码
     */
    public void sendNetExpenseRecord(String tag, String member_id, int curpage, IExpenseRecordCallback callback) {
        // The caller's curpage is sent unchecked next to the fixed 15, so loading more records
        // means calling again with a higher page number.
        RetrofitCreator.getNetCreator().sendNetExpenseRecord(
                        MmkvUtil.getKey(), MmkvUtil.getShopId(), member_id, curpage, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {

                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            // If the body cannot be read, the exception is printed and
                            // onExpenseSuc is not called.
                            callback.onExpenseSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
