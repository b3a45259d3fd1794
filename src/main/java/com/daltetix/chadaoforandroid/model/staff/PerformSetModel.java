/*
 * Reads and saves performance settings for the current shop, reporting each reply as raw text to
 * an IPerformSetCallback. None of these methods takes a shop id: each sends the key and shop id
 * stored by MmkvUtil, so they act on whichever shop is stored there at call time. Requests run on
 * the io scheduler and call back on the main thread through a NetObserver bound to the caller's
 * tag.
 */
package com.daltetix.chadaoforandroid.model.staff;

import com.daltetix.chadaoforandroid.callback.IPerformSetCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class PerformSetModel implements IModel {
    /**
     * The type argument is forwarded unchanged with the stored key and shop id.
     */
    public void sendNetStaffPerformInfo(String tag, String type, IPerformSetCallback callback) {
        RetrofitCreator.getNetCreator().sendNetStaffPerformInfo(MmkvUtil.getKey(),
                MmkvUtil.getShopId(), type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody body) {
                        try {
                            callback.onPerformsSuc(body.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * ID, performId and idValue are sent unchanged after the stored key and shop id.
     */
    public void sendNetSaveStaffPerform(String tag, String ID, String performId, String idValue,
                                        IPerformSetCallback callback) {
        RetrofitCreator.getNetCreator().sendNetSaveStaffPerform(MmkvUtil.getKey(),
                MmkvUtil.getShopId(), ID, performId, idValue)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody body) {
                        try {
                            // Both save methods report to onSetDeedSuc, so the callback alone
                            // cannot tell which save a reply belongs to.
                            callback.onSetDeedSuc(body.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * item and type are sent unchanged after the stored key and shop id; the reply shares
     * onSetDeedSuc with sendNetSaveStaffPerform.
     */
    public void sendNetSaveStorePerform(String tag, String item, String type, IPerformSetCallback callback) {
        RetrofitCreator.getNetCreator().sendNetSaveStorePerform(MmkvUtil.getKey(),
                MmkvUtil.getShopId(), item, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody body) {
                        try {
                            callback.onSetDeedSuc(body.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Needs no arguments beyond the tag because the key and shop id both come from MmkvUtil.
     */
    public void sendNetStaffTime(String tag, IPerformSetCallback callback) {
        RetrofitCreator.getNetCreator().sendNetStaffTime(MmkvUtil.getKey(), MmkvUtil.getShopId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody body) {
                        // A failure reading the body is only printed, so onTimesSuc is skipped for
                        // that reply.
                        try {
                            callback.onTimesSuc(body.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }
}
