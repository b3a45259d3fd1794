/*
 * Sends the purchase-side address requests: it fetches the address list, deletes one address, and
 * saves an address with its default flag. Each method reads the key and shop id from MmkvUtil at
 * call time. It runs the Retrofit call on an RxJava IO thread and switches back to the Android
 * main thread, so the IPurchaseAddressCallback methods run on the main thread. A NetObserver built
 * from the tag and callback receives the response, and onSuccess passes the whole body as one
 * string to the callback method that matches the request.
 */
package com.daltetix.chadaoforandroid.model.purchase;

import com.daltetix.chadaoforandroid.callback.IPurchaseAddressCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class PurchaseAddressModel implements IModel {

    /**
     * Unlike the edit request, the list and delete calls pass key and shop id as separate
     * arguments to the Retrofit method, not in a map.
     */
    public void sendNetAddressArray(String tag, IPurchaseAddressCallback callback) {
        // RxJava发送网络请求
        RetrofitCreator
                .getNetCreator()
                .sendNetAddressArray(MmkvUtil.getKey(), MmkvUtil.getShopId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody info) {
                        // 通知外界网络请求结果(数据)
                        try {
                            // ResponseBody.string() reads and closes the whole body, so it can be
                            // read only once here. An IOException from reading, or any exception
                            // thrown inside the callback, is caught below and only printed, and
                            // the callback then gets no success call.
                            callback.onAddressArraySuc(info.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void sendNetDelAddress(String tag, String addressId, IPurchaseAddressCallback callback) {
        // RxJava发送网络请求
        RetrofitCreator
                .getNetCreator()
                .sendNetDelAddress(MmkvUtil.getKey(), MmkvUtil.getShopId(), addressId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody info) {
                        // 通知外界网络请求结果(数据)
                        try {
                            callback.onDelSuc(info.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends every address field to the address_edit endpoint, not just the default flag, so
     * callers pass the full address along with isDefault.
     */
    public void sendNetSetDefaultAddress(String tag, String address, String areaId, String areaInfo, String addressId, String cityId, String mobPhone, String trueName, String isDefault,
                                         IPurchaseAddressCallback callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("key", MmkvUtil.getKey());
        map.put("address", address);
        map.put("area_id", areaId);
        map.put("area_info", areaInfo);
        map.put("address_id", addressId);
        map.put("city_id", cityId);
        map.put("mob_phone", mobPhone);
        map.put("true_name", trueName);
        map.put("is_default", isDefault);
        map.put("shop_id", MmkvUtil.getShopId());

        // RxJava发送网络请求
        RetrofitCreator
                .getNetCreator()
                .sendNetSetDefaultAddress("index.php?do=shop_address&of=address_edit", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody info) {
                        // 通知外界网络请求结果(数据)
                        try {
                            callback.onDefaultAddressSuc(info.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
