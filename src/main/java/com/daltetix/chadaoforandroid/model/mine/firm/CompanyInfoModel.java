/*
 * Loads and saves the company information for the stored shop. The load call sends the key and
 * shop id; the save call gathers its fields into a map first. Both run on the io scheduler and
 * return the raw response text to an ICompanyInfoCallback on the main thread.
 */
package com.daltetix.chadaoforandroid.model.mine.firm;

import com.daltetix.chadaoforandroid.callback.ICompanyInfoCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class CompanyInfoModel implements IModel {
    /**
     * 发送网络 - 获取公司信息
     *
     * @param tag
     * @param callback
     */
    public void sendNetFirmInfo(String tag, final ICompanyInfoCallback callback) {
        // Sends only the key and shop id, both read from MmkvUtil at call time on the calling
        // thread.
        RetrofitCreator.getNetCreator().sendNetFirmInfo(MmkvUtil.getKey(), MmkvUtil.getShopId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody value) {
                        try {
                            callback.onFirmInfoSuc(value.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 发送网络 - 保存公司信息
     *
     * @param tag
     * @param companyId
     * @param companyName
     * @param provinceId
     * @param areaInfo
     * @param callback
     */
    public void sendNetSaveFirmInfo(String tag, String companyId, String companyName, String provinceId, String areaInfo, final ICompanyInfoCallback callback) {
        // The six entries mix the caller's company id, name, province id and area text with the
        // stored key and shop id; a HashMap keeps no insertion order and accepts null values as
        // given.
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("key", MmkvUtil.getKey());
        queryMap.put("c_id", companyId);
        queryMap.put("shop_id", MmkvUtil.getShopId());
        queryMap.put("c_name", companyName);
        queryMap.put("province_id", provinceId);
        queryMap.put("area_info", areaInfo);
        RetrofitCreator.getNetCreator().sendNetSaveFirmInfo(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody value) {
                        try {
                            // On a body read error the trace is printed and onSaveFirmInfoSuc is
                            // not called.
                            callback.onSaveFirmInfoSuc(value.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
