/*
 * Fetches one page of members filtered by a label id and keyword for the stored shop. The request
 * runs on the RxJava IO scheduler, and the raw response text goes to
 * ILabelMemChoiceCallback.onMemInfoSuc on the Android main thread.
 */
package com.daltetix.chadaoforandroid.model.main.member;

import com.daltetix.chadaoforandroid.callback.ILabelMemChoiceCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

public class LabelMemChoiceModel implements IModel {

    /**
     * @param tag 标签
     * @param mtag_id 标签编号
     * @param keyword 关键字
     * @param curpage 当前页码
     */
    public void sendNetLabelMem(String tag, String mtag_id,String keyword,int curpage, ILabelMemChoiceCallback callback) {
        // mtag_id and keyword are passed through untouched, and curpage is followed by the fixed
        // 15. Changing the keyword therefore needs a fresh call, starting again from whatever page
        // the caller chooses.
        RetrofitCreator.getNetCreator().sendNetLabelMem(
                        MmkvUtil.getKey(), MmkvUtil.getShopId(), mtag_id, keyword,curpage,15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {

                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            // If reading the body throws, only the stack trace is printed and
                            // onMemInfoSuc is not called.
                            callback.onMemInfoSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
