/*
 * Fetches one page of users for the fast-entry screen, filtered by a query string. The raw
 * response text goes to IFastPerCallback.onFastPerSuc on the main thread.
 */
package com.daltetix.chadaoforandroid.model.bill.fast;

import com.daltetix.chadaoforandroid.callback.IFastPerCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class FastPerModel implements IModel {
    /**
     * 获取快速录入页用户
     */
    public void sendNetFastPer(String tag, int page, String query, IFastPerCallback callback) {
        // The page size is fixed at 15, so callers choose only the page number and the query.
        RetrofitCreator.getNetCreator().sendNetFastPer(MmkvUtil.getKey(), MmkvUtil.getShopId(), page, query, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onFastPerSuc(responseBody.string());
                        } catch (Exception e) {
                            // Unlike the catches in FastArrivalStateModel, a read failure here is
                            // only printed. The callback receives neither a result nor an error.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
