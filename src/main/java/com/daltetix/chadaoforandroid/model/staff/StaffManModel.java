/*
 * Lists a shop's staff page by page and sends a target status for one staff member, reporting raw
 * reply text to an IStaffManCallback on the main thread. Both requests send the key stored by
 * MmkvUtil and run on the io scheduler through a NetObserver bound to the caller's tag.
 */
package com.daltetix.chadaoforandroid.model.staff;

import com.daltetix.chadaoforandroid.callback.IStaffManCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class StaffManModel implements IModel {
    /**
     * Every page request asks for 15 rows; pn is passed through unchanged, so the caller tracks
     * which page comes next.
     */
    public void sendNetStaffsInfo(String tag, String shopId, int pn, IStaffManCallback callback) {
        RetrofitCreator.getNetCreator()
                .sendNetStaffsInfo(MmkvUtil.getKey(), shopId, pn, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody body) {
                        try {
                            callback.onStaffsInfoSuc(body.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Identifies the staff member by userId alone, with no shop id, and sends targetStatus
     * unchanged.
     */
    public void sendNetStaffActive(String tag, String userId, String targetStatus, IStaffManCallback callback) {
        RetrofitCreator.getNetCreator().sendNetStaffActive(MmkvUtil.getKey(), userId, targetStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody body) {
                        try {
                            // A failed body read is printed and onStaffActiveSuc is skipped.
                            callback.onStaffActiveSuc(body.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
