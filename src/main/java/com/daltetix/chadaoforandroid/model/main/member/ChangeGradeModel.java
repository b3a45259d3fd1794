/*
 * Loads the grade list for the stored shop and submits a member's changed grade. Both requests run
 * on the RxJava IO scheduler and hand their raw response text to an IChangeGradeCallback method on
 * the Android main thread. The two methods share no state, so nothing here forces the grade list
 * to be loaded before an edit is sent.
 */
package com.daltetix.chadaoforandroid.model.main.member;

import com.daltetix.chadaoforandroid.callback.IChangeGradeCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

public class ChangeGradeModel implements IModel {

    /**
     * 获取会员等级列表
     * @param tag 标签
     */
    public void sendNetGradeInfo(String tag, IChangeGradeCallback callback) {
        // Both the key and the shop id come from MmkvUtil; the caller supplies neither.
        RetrofitCreator.getNetCreator().sendNetGradeInfo(
                        MmkvUtil.getKey(), MmkvUtil.getShopId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {

                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onGradeInfoSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 修改会员等级
     * @param tag 标签
     * @param map  传递的数据
     */
    public void sendNetEditMemInfo(String tag, Map<String, String> map, IChangeGradeCallback callback) {
        // This uses the same sendNetEditMemInfo request as the member edit in EditMemModel, so the
        // map alone decides what changes. Only the stored key is added, and no shop id is taken
        // from MmkvUtil.
        RetrofitCreator.getNetCreator().sendNetEditMemInfo(
                        MmkvUtil.getKey(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {

                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            // A body that fails to read is only printed, so onChangeGradeSuc is
                            // skipped for that request.
                            callback.onChangeGradeSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
