/*
 * Loads and saves the current user's personal info through IPersonInfoCallback. It reads the
 * profile, uploads picture parts, saves the general fields and saves a contact entry. Each method
 * issues one request on an RxJava IO thread and delivers the raw reply text on the Android main
 * thread. The general save and the contact save both report through savePersonInfoSuc.
 */
package com.daltetix.chadaoforandroid.model.mine;

import com.daltetix.chadaoforandroid.callback.IPersonInfoCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

/**
 * 个人信息成功
 */
public class PersonInfoModel implements IModel {

    public void sendNetGetPersonInfo(String tag, IPersonInfoCallback callback) {
        // Besides the key and shop id, the shoper_id value stored in MmkvUtil is read at call time
        // and sent.
        RetrofitCreator.getNetCreator()
                .sendNetGetPersonInfo(MmkvUtil.getKey(), MmkvUtil.getShopId(), MmkvUtil.gainStr("shoper_id"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onPersonInfoSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void sendNetLoadPic(String tag, List<MultipartBody.Part> partList, IPersonInfoCallback callback) {
        // The multipart parts are sent exactly as the caller built them. No key or shop id is
        // added here, so only what the parts carry is sent.
        RetrofitCreator.getNetCreator()
                .sendNetUploadPersonPic(partList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onLoadPicSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Saves the general profile fields as one map. Job is sent under the key job, entryTime under
     * entry_time, and the rest under member_* names.
     */
    public void sendNetSaveGeneral(String tag, String Job, String entryTime, String sex, String avatar, String birthday, String areaId, String cityId, String provinceId, String areaInfo, IPersonInfoCallback callback) {
        HashMap<String, String> hashMap = new HashMap<>();
        // Unlike the other requests here, the key and shop_id travel inside the map rather than as
        // separate arguments.
        hashMap.put("key", MmkvUtil.getKey());
        hashMap.put("shop_id", MmkvUtil.getShopId());
        hashMap.put("job", Job);
        hashMap.put("entry_time", entryTime);
        hashMap.put("member_sex", sex);
        hashMap.put("member_avatar", avatar);
        hashMap.put("member_birthday", birthday);
        hashMap.put("member_areaid", areaId);
        hashMap.put("member_cityid", cityId);
        hashMap.put("member_provinceid", provinceId);
        hashMap.put("member_areainfo", areaInfo);
        // The map is the whole request payload. HashMap allows null values, so an argument that is
        // null is put in as null.
        RetrofitCreator.getNetCreator()
                .sendNetSaveGeneral(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            // The reply text goes to savePersonInfoSuc, the same method that
                            // sendNetLotPerInfo uses.
                            callback.savePersonInfoSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 将数据提交到后台接口(联系方式)
     *
     * @param tag
     * @param type
     * @param phone
     * @param callback
     */
    public void sendNetLotPerInfo(String tag, String type, String phone, IPersonInfoCallback callback) {
        // type and phone are sent as given with the stored key, without encryption and without a
        // shop id.
        RetrofitCreator.getNetCreator()
                .sendNetLotPerInfo(MmkvUtil.getKey(), type, phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            // If reading the body throws IOException, the trace is printed and
                            // savePersonInfoSuc is not called.
                            callback.savePersonInfoSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
