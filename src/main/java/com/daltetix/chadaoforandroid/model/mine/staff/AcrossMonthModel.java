/*
 * Loads, saves and deletes cross-month point-count results through three requests, each carrying
 * the value from MmkvUtil.getKey(). All three share one pipeline: build via
 * RetrofitCreator.getNetCreator(), run on the IO scheduler, and observe on the Android main
 * thread. They then read the body as a String and hand it to the IAcrossMonthCallback method for
 * that request. The model keeps no state, so the now, last and monthDate strings must all come
 * from the caller.
 */
package com.daltetix.chadaoforandroid.model.mine.staff;

import com.daltetix.chadaoforandroid.callback.IAcrossMonthCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

/**
 * <p>
 * describe: 员工算数结果
 */
public class AcrossMonthModel implements IModel {

    /**
     * <p>
     * describe: 跨月计点结果
     */
    public void sendNetMergeMonthResult(String tag, IAcrossMonthCallback callback) {
        // Only the stored key is sent, so this request takes no other input from the caller.
        RetrofitCreator.getNetCreator()
                .sendNetMergeMonthResult(MmkvUtil.getKey())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody body) {
                        // Catching Exception covers both a failed body read and an exception from
                        // onAcrossMonthInfoSuc; either is printed and goes no further.
                        try {
                            callback.onAcrossMonthInfoSuc(body.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * <p>
     * describe: 保存计点结果
     */
    public void sendNetSaveMergeMonthResult(String tag, String now, String last, IAcrossMonthCallback callback) {
        // now and last are sent after the key in that order, and their format is not checked here.
        RetrofitCreator.getNetCreator()
                .sendNetSaveMergeMonthResult(MmkvUtil.getKey(), now, last)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag,callback) {
                    @Override
                    protected void onSuccess(ResponseBody body) {
                        try {
                            // As with the load request, a failure while reading or inside
                            // onSaveAcrossSuccess is printed and not passed on.
                            callback.onSaveAcrossSuccess(body.string());
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * <p>
     * describe: 删除跨月结果
     */
    public void sendNetDeleteMergeMonthResult(String tag, String monthDate, IAcrossMonthCallback callback) {
        // monthDate picks the result to delete and is sent unchanged, with no check on its value.
        RetrofitCreator.getNetCreator()
                .sendNetDeleteMergeMonthResult(MmkvUtil.getKey(), monthDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody body) {
                        try {
                            callback.onDelMonthSuccess(body.string());
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }
}
