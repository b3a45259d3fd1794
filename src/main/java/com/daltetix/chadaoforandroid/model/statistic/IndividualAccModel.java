/*
 * Loads one staff member's performance figures and saves target settings for the stored shop,
 * returning raw response text through an IIndividualAccCallback. Both calls add the stored key and
 * shop id from MmkvUtil, run the request on an io thread and call back on the main thread. Other
 * outcomes go to NetObserver with the given TAG.
 */
package com.daltetix.chadaoforandroid.model.statistic;

import com.daltetix.chadaoforandroid.callback.IIndividualAccCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.AESUtils;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class IndividualAccModel implements IModel {

    /**
     * Only staff_id comes from the caller; the shop is always the one stored in MmkvUtil.
     */
    public void sendNetGetIndividualPerformInfo(String TAG, String staff_id, IIndividualAccCallback callback) {
        RetrofitCreator.getNetCreator()
                .sendNetGetIndividualPerformInfo(MmkvUtil.getKey(), MmkvUtil.getShopId(), staff_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(TAG,callback) {

                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onIndividualAccInfoSuccess(responseBody.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void sendNetSaveTargetInfo(String TAG, String param, IIndividualAccCallback callback) {
        // param is encrypted with AESUtils while the request is being built. That work runs on the
        // caller's thread, not on the io scheduler, so any exception it throws reaches the caller
        // directly.
        RetrofitCreator.getNetCreator()
                .sendNetSaveTargetInfo(MmkvUtil.getKey(), MmkvUtil.getShopId(), AESUtils.getInstance().encrypt(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(TAG,callback) {

                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onSetDeedsSuccess(responseBody.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
