/*
 * Loads pages of company staff and deletes a staff entry, returning each raw response to an
 * IFirmPreCallback on the Android main thread. The list goes through the general
 * sendNetMoreInfoInfo call with a relative path string, the MmkvUtil key, a parameter map and a
 * fixed number. Deletion uses its own call with the key and an owner id. Both run on the IO
 * scheduler first.
 */
package com.daltetix.chadaoforandroid.model.mine.permission;

import com.daltetix.chadaoforandroid.callback.IFirmPreCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * <p>
 * describe: 企业人员管理，Model
 */
public class FirmPreModel implements IModel {

    /**
     * <p>
     * describe: 获取企业人员信息
     */
    public void sendNetCompanyInfo(String tag, int page, IFirmPreCallback callback) {
        // The page number is turned into text for the curpage parameter, so page 3 is sent as "3".
        // No bounds check is made, so 0 or a negative page is sent as given.
        Map<String, String> params = new HashMap<>();
        params.put("curpage", String.valueOf(page));
        // The path string selects the list request, and the literal 15 is passed unchanged with
        // it, the same literal the staff search request in StaffSearchModel sends.
        RetrofitCreator.getNetCreator()
                .sendNetMoreInfoInfo("index.php?do=companier&of=companier_list",MmkvUtil.getKey(), params,15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody body) {
                        // Catching Exception also catches anything thrown by onFirmPerSuc, which
                        // is printed rather than passed on.
                        try {
                            callback.onFirmPerSuc(body.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * <p>
     * describe: 删除企业人员信息
     */
    public void sendNetDelFirmInfo(String tag, String ownerId, IFirmPreCallback callback) {
        // No check is made on ownerId here; it goes to the request exactly as the caller gave it.
        RetrofitCreator.getNetCreator()
                .sendNetDelFirmInfo(MmkvUtil.getKey(), ownerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody body) {
                        try {
                            callback.onDelSuc(body.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
