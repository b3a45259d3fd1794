/*
 * Loads, edits and deletes one staff member of a shop, reporting each server reply as raw text to
 * one IEditStaffCallback method. Every request carries the key stored by MmkvUtil, runs on the
 * RxJava io scheduler and calls back on the Android main thread through a NetObserver bound to the
 * caller's tag. The four methods share no state, so nothing here forces an order between them.
 */
package com.daltetix.chadaoforandroid.model.staff;

import com.daltetix.chadaoforandroid.callback.IEditStaffCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.ResponseBody;

public class EditStaffModel implements IModel {
    /**
     * Uses the shopId argument as given, unlike StaffAddModel.sendNetStores, which sends the
     * stored shop id instead.
     */
    public void sendNetStores(String tag, String shopId, IEditStaffCallback callback) {
        RetrofitCreator.getNetCreator().sendNetCompanyInfo(MmkvUtil.getKey(), shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody body) {
                        try {
                            // Any exception while reading the body is caught and printed, so
                            // onStoresSuc is then not called at all; the same holds for every
                            // success handler in this file.
                            callback.onStoresSuc(body.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void sendNetStaffInfo(String tag, String shopId, String userId, IEditStaffCallback callback) {
        RetrofitCreator.getNetCreator().sendNetStaffInfo(MmkvUtil.getKey(), shopId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody body) {
                        try {
                            callback.onStaffInfoSuc(body.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Removes the staff member identified by userId from the given shop; both ids are sent
     * unchanged after the stored key.
     */
    public void sendNetDelStaff(String tag, String shopId, String userId, IEditStaffCallback callback) {
        RetrofitCreator.getNetCreator().sendNetDelStaff(MmkvUtil.getKey(), shopId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody body) {
                        try {
                            callback.onDelStaffSuc(body.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Takes each form field as its own String and sends them together as one map with the stored
     * key; all 27 values are Strings, so a swapped pair still compiles and the caller must follow
     * this exact order.
     */
    public void sendNetEditStaff(String tag, String shopId, String userId, String name,
                                 String job, String time, String sex, String birthday,
                                 String addr, String nation, String ht, String weChat,
                                 String qq, String alClient, String bankCard, String bankName,
                                 String card, String idAddr, String idOff, String marr, String politics,
                                 String emPeople, String emPh, String degree,
                                 String school, String study, String specialty, String other,
                                 IEditStaffCallback callback) {
        // Keys are the server's field names and differ from some parameter names: userId goes to
        // shoper_id, bankCard to bank, card to idcard, study to finishtime and other to intro. The
        // map holds 27 entries; unlike the add request it has shoper_id and no phone.
        HashMap<String, String> map = new HashMap<>();
        map.put("shop_id", shopId);
        map.put("shoper_id", userId);
        map.put("realname", name);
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
        map.put("idcard", card);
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

        // A HashMap keeps no insertion order, so the order of the puts above has no effect on the
        // request.
        RetrofitCreator.getNetCreator().sendNetSaveStaff(MmkvUtil.getKey(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody body) {
                        try {
                            callback.onSaveStaffInfoSuc(body.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
