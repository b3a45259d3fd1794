/*
 * Creates a new staff member: one method loads the stores list and the other submits the filled-in
 * form. Both send the key stored by MmkvUtil, run on the io scheduler and report raw reply text to
 * an IStaffAddCallback on the main thread through a NetObserver bound to the caller's tag.
 */
package com.daltetix.chadaoforandroid.model.staff;

import com.daltetix.chadaoforandroid.callback.IStaffAddCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.ResponseBody;

public class StaffAddModel implements IModel {
    /**
     * The shopId parameter is not used: the request sends MmkvUtil.getShopId() instead, so the
     * stored shop decides the result.
     */
    public void sendNetStores(String tag, String shopId, IStaffAddCallback callback) {
        RetrofitCreator.getNetCreator().sendNetCompanyInfo(MmkvUtil.getKey(), MmkvUtil.getShopId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody body) {
                        try {
                            callback.onStoresSuc(body.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * All 27 form values are Strings, so the call compiles with any two swapped; their order must
     * match this signature exactly.
     */
    public void sendNetAddStaff(String tag, String shopId, String name, String phone,
                                String job, String time, String sex, String birthday,
                                String addr, String nation, String ht, String weChat,
                                String qq, String alClient, String bankCard, String bankName,
                                String idCode, String idAddr, String idOff, String marr, String politics,
                                String emPeople, String emPh, String degree, String school,
                                String study, String specialty, String other
            , IStaffAddCallback callback) {
        // Keys are the server's field names: bankCard maps to bank, idCode to idcard, study to
        // finishtime and other to intro. The map has 27 entries and, unlike the edit request,
        // carries phone and no shoper_id.
        HashMap<String, String> map = new HashMap<>();
        map.put("shop_id", shopId);
        map.put("realname", name);
        map.put("phone", phone);
        map.put("job", job);
        map.put("entry_time", time);
        map.put("sex", sex);
        map.put("birthday", birthday);
        map.put("address", addr);
        map.put("nation", nation);
        map.put("height", ht);
        map.put("weixin", weChat);
        map.put("qq", qq);
        map.put("alipay", alClient);
        map.put("bank", bankCard);
        map.put("idcard", idCode);
        map.put("idaddress", idAddr);
        map.put("idoff", idOff);
        map.put("married", marr);
        map.put("political", politics);
        map.put("urgname", emPeople);
        map.put("urgphone", emPh);
        map.put("degree", degree);
        map.put("finishschool", school);
        map.put("finishtime", study);
        map.put("major", specialty);
        map.put("intro", other);
        map.put("bankname", bankName);
        // Only the stored key goes beside the map; shopId travels inside the map under shop_id.
        RetrofitCreator.getNetCreator().sendNetAddStaff(MmkvUtil.getKey(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody body) {
                        try {
                            // A failed body read is printed and onAddStaffSuc is skipped.
                            callback.onAddStaffSuc(body.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });


    }
}
