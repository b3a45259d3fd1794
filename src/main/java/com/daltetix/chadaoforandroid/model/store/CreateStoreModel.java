/*
 * Loads the option lists a store form needs, store types and brands, and submits the
 * create-company-or-store request. Each request runs on the io scheduler and reports its raw
 * response body text to the matching callback method on the main thread. The two
 * parameter-building methods differ only in which fields they put into the map. Both end in the
 * map-taking sendNetCreateCompany, which is the single place the create request is sent.
 */
package com.daltetix.chadaoforandroid.model.store;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.daltetix.chadaoforandroid.callback.ICreateStoreCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * desc：  创建门店 model
 */
public class CreateStoreModel implements IModel {

    /**
     * The type and brand lists are independent requests, so callers may issue them in either
     * order; each reports through its own callback method.
     */
    public void sendNetType(final String tag, final ICreateStoreCallback callback) {
        RetrofitCreator.getNetCreator().sendNetStoreType(MmkvUtil.getKey())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        // Only IOException from reading the body is caught; a runtime exception
                        // thrown by onTypeSuccess propagates out of onSuccess.
                        try {
                            callback.onTypeSuccess(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void sendNetBrand(final String tag, final ICreateStoreCallback callback) {
        RetrofitCreator.getNetCreator().sendNetStoreBrand(MmkvUtil.getKey())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onBrandSuccess(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /*创建公司或门店*/
    public void sendNetCreateCompany(String tag, String cId, String shopName, String scId, String scName
            , String brandId, String brandName, String companyPhone, String shopAdr, String provinceId
            , final ICreateStoreCallback callback) {
        // Unlike the other calls here, the session key travels inside the parameter map rather
        // than as a separate argument.
        Map<String, String> netParam = new HashMap<>();
        netParam.put("key", MmkvUtil.getKey());
        netParam.put("c_id", cId);
        netParam.put("shop_name", shopName);
        netParam.put("sc_id", scId);
        netParam.put("sc_name", scName);
        netParam.put("brand_ids", brandId);
        netParam.put("brand_names", brandName);
        netParam.put("company_phone", companyPhone);
        netParam.put("shop_address", shopAdr);
        netParam.put("province_id", provinceId);//省份id
        netParam.put("client", "android");
        // This variant also records the device IP address and the app version name, which
        // sendNetMeCreateCompany leaves out; both are read when the map is built, not when the
        // request is sent.
        netParam.put("login_ip", NetworkUtils.getIPAddress(true));
        netParam.put("version", AppUtils.getAppVersionName());
        // Null arguments are stored as null map values, since HashMap accepts them.
        sendNetCreateCompany(tag, netParam, callback);
    }

    /**
     * Callers can pass a prepared map directly; the map must already hold the key, because this
     * method adds nothing to it.
     */
    public void sendNetCreateCompany(String tag, Map<String, String> netParam, final ICreateStoreCallback callback) {
        RetrofitCreator.getNetCreator().sendNetCreateStore(netParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onSuccess(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /*创建公司或门店*/
    public void sendNetMeCreateCompany(String tag, String shopName, String scId, String scName
            , String brandId, String brandName, String companyPhone, String shopAdr, String provinceId
            , final ICreateStoreCallback callback) {
        // Builds the same map as the company variant minus c_id, login_ip and version, so this
        // request carries no company id.
        Map<String, String> netParam = new HashMap<>();
        netParam.put("key", MmkvUtil.getKey());
        netParam.put("shop_name", shopName);
        netParam.put("sc_id", scId);
        netParam.put("sc_name", scName);
        netParam.put("brand_ids", brandId);
        netParam.put("brand_names", brandName);
        netParam.put("company_phone", companyPhone);
        netParam.put("shop_address", shopAdr);
        netParam.put("province_id", provinceId);//省份id
        netParam.put("client", "android");
        sendNetCreateCompany(tag, netParam, callback);
    }

}
