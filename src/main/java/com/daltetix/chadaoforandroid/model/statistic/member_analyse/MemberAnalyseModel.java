/*
 * Loads the member statistics summary for one shop and forwards the raw response text to the
 * callback on the Android main thread. Unlike the paged models, it builds no page or form map: the
 * key and shop id go straight to a dedicated creator method.
 */
package com.daltetix.chadaoforandroid.model.statistic.member_analyse;

import com.daltetix.chadaoforandroid.callback.IMemberAnalyseCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.stores.StoresModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

/**
 * 会员统计
 */
public class MemberAnalyseModel extends StoresModel<IMemberAnalyseCallback> {

    /**
     * 获取会员统计Page数据
     *
     * @param tag    Net请求标签
     * @param shopId 门店ID
     */
    public void sendNetMemPageInfo(String tag, String shopId, IMemberAnalyseCallback callback) {

        RetrofitCreator.getNetCreator().sendNetMemPageInfo(MmkvUtil.getKey(), shopId
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetObserver<ResponseBody>(tag, callback) {

            @Override
            protected void onSuccess(ResponseBody json) {
                try {
                    // A failure while reading the body is printed, and the callback is not called.
                    callback.onMemberAnalyseInfoSuc(json.string());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
