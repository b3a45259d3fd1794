/*
 * Loads a member's details and deletes a member, both keyed by the member id and shop id the
 * caller gives plus the stored key. Each call runs on the RxJava IO scheduler and hands the raw
 * response text to its own IMemberDetailCallback method on the Android main thread. The two calls
 * share no state, so a details request started before a delete can still report after it.
 */
package com.daltetix.chadaoforandroid.model.main.member;

import com.daltetix.chadaoforandroid.callback.IMemberDetailCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

public class MemDetailModel implements IModel {
    /**
     * 获取会员详情
     *
     * @param tag   标签
     * @param shopId 门店标识
     * @param memberId 会员标识
     */
    public void sendNetMemDetail(String tag, String memberId, String shopId, IMemberDetailCallback callback) {
        // The parameters come in as memberId then shopId, the opposite of the Javadoc order, and
        // are forwarded in that order.
        RetrofitCreator.getNetCreator().sendNetMemDetail(
                        MmkvUtil.getKey(), memberId, shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {

                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onMemDetailSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 删除会员
     * @param tag 标签
     * @param shopId 门店标识
     * @param memberId 会员标识
     */
    public void sendNetDelMem(String tag, String memberId, String shopId, IMemberDetailCallback callback) {
        // The argument order matches the details call, and the shop id is the caller's, not the
        // one stored in MmkvUtil.
        RetrofitCreator.getNetCreator().sendNetDelMem(
                        MmkvUtil.getKey(), memberId, shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {

                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            // Once onSuccess runs, the raw text goes to onDelMemberSuc without
                            // being inspected here, so the callback has to read the reply itself
                            // to learn whether the delete took effect.
                            callback.onDelMemberSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
