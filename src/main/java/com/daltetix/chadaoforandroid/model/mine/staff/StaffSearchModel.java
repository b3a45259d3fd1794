/*
 * Searches staff by keyword one page at a time, and switches a staff member's state with a type
 * value. Both requests report raw response text to an IStaffManCallback on the Android main
 * thread. Each carries the value from MmkvUtil.getKey() and is built through
 * RetrofitCreator.getNetCreator() to run on the IO scheduler.
 */
package com.daltetix.chadaoforandroid.model.mine.staff;

import com.daltetix.chadaoforandroid.callback.IStaffManCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

/**
 * <p>
 * describe: 员工搜索，Model
 */
public class StaffSearchModel implements IModel {
    /**
     * <p>
     * describe: 网络搜索员工人员信息
     */
    public void sendNetStaffsInfo(String tag, String keyW, int page, IStaffManCallback callback) {
        // Besides keyW and page, the literal "0" and 15 are always sent. page goes through as an
        // int with no bounds check, so page 1 is sent as 1.
        RetrofitCreator.getNetCreator()
                .sendNetSearchStaff(MmkvUtil.getKey(),"0", keyW, page,15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody body) {
                        try {
                            // Exception is caught, so a failure reading the body or inside
                            // onStaffsInfoSuc is printed and not passed on.
                            callback.onStaffsInfoSuc(body.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * <p>
     * describe: 员工激活/停用
     */
    public void sendNetStaffActive(String tag, String headId, String type, IStaffManCallback callback) {
        // headId and type pass through unchanged; which value of type stands for which state is
        // not decided here.
        RetrofitCreator.getNetCreator()
                .sendNetStaffActive(MmkvUtil.getKey(), headId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody body) {
                        try {
                            // As in the search request, any exception while reading or inside
                            // onStaffActiveSuc is printed and goes no further.
                            callback.onStaffActiveSuc(body.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
