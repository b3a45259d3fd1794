/*
 * Backs editing an existing member: loading the member's details, loading the shops the member can
 * belong to, loading the stored shop's settings, uploading pictures and saving the edited fields.
 * Each method sends one Retrofit request on the RxJava IO scheduler. It then passes the raw
 * response text to its own IEditMemCallback method on the Android main thread. The methods keep no
 * shared state, so the order of the calls is left entirely to the caller.
 */
package com.daltetix.chadaoforandroid.model.main.member;

import com.daltetix.chadaoforandroid.callback.IEditMemCallback;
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

public class EditMemModel implements IModel {
    /**
     * 获取会员详情
     *
     * @param tag   标签
     * @param shopId 门店标识
     * @param memberId 会员标识
     */
    public void sendNetMemDetail(String tag, String memberId, String shopId, IEditMemCallback callback) {
        // The parameters arrive as memberId then shopId, the reverse of the Javadoc list, and are
        // forwarded in that order after the stored key.
        RetrofitCreator.getNetCreator().sendNetMemDetail(
                        MmkvUtil.getKey(), memberId, shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {

                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            // If reading the body fails, only a stack trace is printed and
                            // onMemDetailSuc is not called.
                            callback.onMemDetailSuc(responseBody.string());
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
    public void sendNetCompanyInfo(String tag, String shopId, IEditMemCallback callback) {
        // This is the same request as AddMemModel.sendNetCompanyInfo, sent with the caller's
        // shopId rather than the stored one.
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
     * 获取员工设置的门店
     *
     * @param tag   标签
     */
    public void sendNetStoreWay(String tag, IEditMemCallback callback) {
        // Asks about the shop currently held by MmkvUtil, regardless of which member is being
        // edited.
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



    public void sendNetUploadPic(String tag, List<MultipartBody.Part> list, IEditMemCallback callback) {
        // The upload carries no key or shop id, only the given parts, and the response text is
        // handed to onUploadPicSuc unchanged.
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
     * 保存会员数据
     *
     * @param tag  标签
     * @param map  传递的数据
     */
    public void sendNetEditMemInfo(String tag, Map<String, String> map, IEditMemCallback callback) {
        // Only the stored key is added here. Any member id, shop id and edited fields come from
        // the map, which is sent as given.
        RetrofitCreator.getNetCreator().sendNetEditMemInfo(
                        MmkvUtil.getKey(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {

                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            // The request is the same one ChangeGradeModel sends, but here the
                            // reply goes to onEditSuc.
                            callback.onEditSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
