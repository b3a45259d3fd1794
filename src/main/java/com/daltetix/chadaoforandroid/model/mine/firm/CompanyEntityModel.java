/*
 * Sends the three requests behind the company entity screen: loading the saved entity pictures,
 * uploading new picture parts, and submitting address and location text. Each method follows the
 * same chain: call the Retrofit service, subscribe on the io scheduler, observe on the main
 * thread, and pass the body text to one ICompanyEntityCallback method. Outcomes other than success
 * are left to NetObserver, which is given the tag and callback.
 */
package com.daltetix.chadaoforandroid.model.mine.firm;

import com.daltetix.chadaoforandroid.callback.ICompanyEntityCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

public class CompanyEntityModel implements IModel {
    /**
     * 发送网络 - 公司实体图片
     *
     * @param tag
     * @param callback
     */
    public void sendNetEntityPic(String tag, final ICompanyEntityCallback callback) {
        // The key and shop id are read from MmkvUtil on the calling thread when this line runs,
        // before the request is scheduled.
        RetrofitCreator.getNetCreator().sendNetEntityPic(MmkvUtil.getKey(), MmkvUtil.getShopId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody value) {
                        try {
                            // Catching Exception means an error thrown inside onFirmEntitySuc is
                            // printed here as well, not only a failed body read.
                            callback.onFirmEntitySuc(value.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 发送网络 - 上传公司实体图片
     *
     * @param tag
     * @param parts
     * @param callback
     */
    public void sendNetUploadEntityPic(String tag, List<MultipartBody.Part> parts, final ICompanyEntityCallback callback) {
        // Unlike the other two requests, this call passes only the given parts, with no key or
        // shop id from MmkvUtil.
        RetrofitCreator.getNetCreator().sendNetUploadFirmEntityPic(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody value) {
                        try {
                            callback.onUploadPicSuc(value.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 发送网络 - 提交实体信息
     *
     * @param tag
     * @param address
     * @param latitude
     * @param callback
     */
    public void sendNetSubmitEntityInfo(String tag, String address, String latitude, final ICompanyEntityCallback callback) {
        // address and latitude are passed through as given, after the key and shop id; the code
        // does no check or formatting of them.
        RetrofitCreator.getNetCreator().sendNetSubmitEntityInfo(MmkvUtil.getKey(), MmkvUtil.getShopId(),
                address, latitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody value) {
                        try {
                            callback.onSubmitEntitySuc(value.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
