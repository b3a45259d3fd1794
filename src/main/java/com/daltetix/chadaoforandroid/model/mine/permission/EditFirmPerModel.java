/*
 * Issues four requests for editing company staff and the stores they may use: the store list, one
 * person's details, an update of a person by id, and a save that uses a name and phone. Each call
 * is built with RetrofitCreator.getNetCreator(), subscribed on the IO scheduler and observed on
 * the Android main thread. The IEditFirmPerCallback method for that request then receives the body
 * read as a String. The two writes share their shop_ids field, which carries the rules string, and
 * both send the MmkvUtil key in a parameter map.
 */
package com.daltetix.chadaoforandroid.model.mine.permission;

import com.daltetix.chadaoforandroid.callback.IEditFirmPerCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * <p>
 * describe: 企业人员编辑、信息
 */
public class EditFirmPerModel implements IModel {
    /**
     * <p>
     * describe: 网络获取企业权限
     */
    public void sendNetFirmStores(String tag, IEditFirmPerCallback callback) {
        // Only the MmkvUtil key is sent, and the store data comes back as raw text with no parsing
        // done here.
        RetrofitCreator.getNetCreator()
                .sendNetFirmStores(MmkvUtil.getKey())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody body) {
                        // If reading the body or the callback itself throws, the stack trace is
                        // printed and no further call is made from here. The same pattern repeats
                        // in each request below.
                        try {
                            callback.onStoresSuc(body.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * <p>
     * describe: 获取编辑的人员信息
     */
    public void sendNetFirmPerInfo(String tag, String perId, IEditFirmPerCallback callback) {
        RetrofitCreator.getNetCreator()
                .sendNetFirmPerInfo(MmkvUtil.getKey(), perId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody body) {
                        try {
                            callback.onPersonInfoSuc(body.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * <p>
     * describe: 编辑员工权限信息
     */
    public void sendNetEditPerState(String tag, String perId, String perName, String rules, IEditFirmPerCallback callback) {
        // A new map is built on every call, so fields cannot carry over between requests. With
        // perId "12", perName "A" and rules "3,5", the map holds key, own_id=12, own_name=A and
        // shop_ids=3,5.
        HashMap<String, String> params = new HashMap<>();
        params.put("key", MmkvUtil.getKey());
        params.put("own_id", perId);
        params.put("own_name", perName);
        params.put("shop_ids", rules);
        RetrofitCreator.getNetCreator()
                .sendNetEditPerState(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody body) {
                        try {
                            callback.onEditSuc(body.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * <p>
     * describe: 保存设置信息
     */
    public void sendNetSavePer(String tag, String name, String phone, String rules, IEditFirmPerCallback callback) {
        // Uses the same keys as the edit request except that own_phone takes the place of own_id,
        // so no person id is sent with this save.
        HashMap<String, String> params = new HashMap<>();
        params.put("key", MmkvUtil.getKey());
        params.put("own_name", name);
        params.put("own_phone", phone);
        params.put("shop_ids", rules);
        RetrofitCreator.getNetCreator()
                .sendNetSavePer(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody body) {
                        try {
                            // The raw body text is forwarded as it is; any parsing or success
                            // check on it happens in the callback, not here.
                            callback.onSavePerSuc(body.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
