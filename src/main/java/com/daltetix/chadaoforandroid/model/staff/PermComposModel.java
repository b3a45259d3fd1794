/*
 * Loads and saves the staff composition setting of the current shop, whose key and shop id are
 * read from MmkvUtil on every call. Each reply's raw text goes to an IPermComposCallback method on
 * the main thread after the request runs on the io scheduler.
 */
package com.daltetix.chadaoforandroid.model.staff;

import com.daltetix.chadaoforandroid.callback.IPermComposCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class PermComposModel implements IModel {

    public void sendNetStaffComposeInfo(String tag, IPermComposCallback callback) {
        RetrofitCreator.getNetCreator().sendNetStaffComposeInfo(MmkvUtil.getKey(), MmkvUtil.getShopId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody body) {
                        try {
                            // Reading the body may throw; the exception is caught and printed and
                            // onComposeInfoSuc is not called.
                            callback.onComposeInfoSuc(body.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * ID is the only caller-supplied value; it is sent after the stored key and shop id.
     */
    public void sendNetSaveStaffComposeInfo(String tag, String ID, IPermComposCallback callback) {
        RetrofitCreator.getNetCreator().sendNetSaveStaffComposeInfo(MmkvUtil.getKey(),
                MmkvUtil.getShopId(), ID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody body) {
                        try {
                            // Same rule here: a failed read is printed and onSaveComposeInfoSuc is
                            // skipped.
                            callback.onSaveComposeInfoSuc(body.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
