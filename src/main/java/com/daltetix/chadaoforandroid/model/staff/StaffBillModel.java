/*
 * Reads and records staff bill entries for the shop whose key and id are stored in MmkvUtil,
 * reporting raw reply text to an IStaffBillCallback on the main thread. The two requests share no
 * state; each runs on the io scheduler through a NetObserver bound to the caller's tag.
 */
package com.daltetix.chadaoforandroid.model.staff;

import com.daltetix.chadaoforandroid.callback.IStaffBillCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class StaffBillModel implements IModel {
    public void sendNetStaffBillInfo(String tag, IStaffBillCallback callback) {
        RetrofitCreator.getNetCreator().sendNetStaffBillInfo(MmkvUtil.getKey(), MmkvUtil.getShopId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody body) {
                        try {
                            callback.onStaffBillInfoSuc(body.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Date, changeValue and remark are sent unchanged after the stored key and shop id; no check
     * is made here on their format or whether they are empty.
     */
    public void sendNetSaveStaffBillInfo(String tag, String Date, String changeValue, String
            remark, IStaffBillCallback callback) {
        RetrofitCreator.getNetCreator().sendNetSaveStaffBillInfo(MmkvUtil.getKey(),
                MmkvUtil.getShopId(), Date, changeValue, remark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody body) {
                        try {
                            // If reading the body throws, the trace is printed and
                            // onSaveStaffBillSuc is not called.
                            callback.onSaveStaffBillSuc(body.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
