/*
 * Groups the network calls used when adding a member: loading grades, loading the member's shops,
 * saving the member, uploading pictures, loading the staff list and loading the shop settings for
 * staff. Each method builds one Retrofit request and runs it on the RxJava IO scheduler. It then
 * passes the raw response text to its own IAddMemCallback method on the Android main thread. The
 * calls share no state and may run at the same time, so their replies arrive in whatever order the
 * server answers.
 */
package com.daltetix.chadaoforandroid.model.main.member;

import com.daltetix.chadaoforandroid.callback.IAddMemCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

/**
 * Holds no fields, so one instance can start several requests at once without them affecting each
 * other.
 */
public class AddMemModel implements IModel {

    /**
     * 获取会员等级
     *
     * @param tag   标签
     * @param shopId 门店id
     */
    public void sendNetGetGradeInfo(String tag, String shopId, IAddMemCallback callback) {
        // Unlike the staff and shop-setting lookups below, this call takes the shop id from the
        // caller rather than from MmkvUtil, so the caller chooses which shop's grades are loaded.
        RetrofitCreator.getNetCreator().sendNetGetGradeInfo(
                        MmkvUtil.getKey(), shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {

                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            // If reading the body throws, the error is only printed and onGradeSuc
                            // never fires for this request.
                            callback.onGradeSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取会员的门店
     *
     * @param tag   标签
     * @param shopId 公司标识
     */
    public void sendNetCompanyInfo(String tag, String shopId, IAddMemCallback callback) {
        // The shopId is passed exactly as the caller gives it, next to the stored key; nothing
        // here substitutes the stored shop id.
        RetrofitCreator.getNetCreator().sendNetCompanyInfo(
                        MmkvUtil.getKey(), shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {

                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onStoreListSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 保存会员数据
     *
     * @param tag  标签
     * @param map  传递的数据
     */
    public void sendNetSaveMemInfo(String tag, Map<String, String> map,IAddMemCallback callback) {
        // Only the stored key is added here. Every member field, including any shop id, comes
        // unchanged from the caller's map.
        RetrofitCreator.getNetCreator().sendNetSaveMemInfo(
                        MmkvUtil.getKey(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {

                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onSaveSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void sendNetUploadPic(String tag, List<MultipartBody.Part> list, IAddMemCallback callback) {
        // The picture upload sends only the multipart parts, with no stored key or shop id, and
        // the list is passed on as given.
        RetrofitCreator.getNetCreator().sendNetUploadPic(list)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {

                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onUploadPicSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取员工信息
     *
     * @param tag   标签
     *
     */
    public void sendNetStaffsInfo(String tag,IAddMemCallback callback) {
        // Unlike the grade and company lookups, this call takes no shop id from the caller and
        // uses the stored one. Both trailing numbers are fixed, so callers cannot change them.
        RetrofitCreator.getNetCreator().sendNetStaffsInfo(
                        MmkvUtil.getKey(), MmkvUtil.getShopId(),1,99999)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {

                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onStaffsInfo(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取员工设置的门店
     *
     * @param tag   标签
     */
    public void sendNetStoreWay(String tag, IAddMemCallback callback) {
        // Uses the shop id from MmkvUtil, so the result follows whichever shop is stored at the
        // moment of the call.
        RetrofitCreator.getNetCreator().sendNetStoreWay(
                        MmkvUtil.getKey(), MmkvUtil.getShopId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {

                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onStoreWay(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
