/*
 * Acts on one allot record identified by allotId: it loads the record's detail, deletes it, or
 * runs the take-good call on it. All three methods share one shape. Each makes a Retrofit call
 * with the stored key and shop id, runs it on the IO scheduler, observes it on the main thread,
 * and turns the body into a string for the matching IAllotDetailCallback method. None of them
 * keeps state, so they can be called in any order, and each call starts its own subscription.
 */
package com.daltetix.chadaoforandroid.model.main.stock;

import com.daltetix.chadaoforandroid.callback.IAllotDetailCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class AllotDetailModel implements IModel {

    public void sendNetAllotInfo(String tag, String allotId, IAllotDetailCallback callback) {
        RetrofitCreator.getNetCreator().sendNetAllotDetailInfo(MmkvUtil.getKey(), MmkvUtil.getShopId(), allotId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        // The catch takes any Exception, not just IOException. An exception thrown
                        // inside onAllotInfoSuc itself is therefore also caught and printed rather
                        // than leaving this method.
                        try {
                            callback.onAllotInfoSuc(responseBody.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Deleting and the take-good call below send only allotId besides the stored values. The
     * callback receives the response text, not a status flag, and has to read the outcome from it.
     */
    public void sendNetDelAllot(String tag, String allotId, IAllotDetailCallback callback) {
        RetrofitCreator.getNetCreator().sendNetDelAllot(MmkvUtil.getKey(), MmkvUtil.getShopId(), allotId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onDelAllotSuc(responseBody.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void sendNetTakeGood(String tag, String allotId, IAllotDetailCallback callback) {
        RetrofitCreator.getNetCreator().sendNetTakeGood(MmkvUtil.getKey(), MmkvUtil.getShopId(), allotId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onTakeGoodSuc(responseBody.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
