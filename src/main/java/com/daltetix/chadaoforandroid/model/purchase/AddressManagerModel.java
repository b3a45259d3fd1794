/*
 * Creates or edits an address by posting a form map through sendNetAddressMan to a fixed path.
 * Both methods fill the same fields from their arguments plus MmkvUtil.getKey() and
 * MmkvUtil.getShopId(). Edit adds address_id and targets address_edit instead of address_add.
 * Either way the raw reply goes to onAddressChangeSuc on the main thread, so the callback alone
 * cannot tell which of the two requests answered.
 */
package com.daltetix.chadaoforandroid.model.purchase;

import com.daltetix.chadaoforandroid.callback.IAddressManagerCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class AddressManagerModel implements IModel {

    /**
     * Argument order differs from key order: tellNum goes under mob_phone, provId under area_id,
     * cityId under city_id, districtId under area_info and addressNum under address. isDefault is
     * sent as the caller's string, unchanged.
     */
    public void sendNetCreateAddress(String tag, String trueName, String tellNum, String provId, String
            cityId, String districtId, String addressNum, String isDefault, IAddressManagerCallback callback) {
        // HashMap accepts null values, so a null argument is stored as it is. How it is then sent
        // is decided by sendNetAddressMan.
        Map<String, String> map = new HashMap<>();
        map.put("key", MmkvUtil.getKey());
        map.put("shop_id", MmkvUtil.getShopId());
        map.put("true_name", trueName);
        map.put("area_id", provId);
        map.put("city_id", cityId);
        map.put("area_info", districtId);
        map.put("address", addressNum);
        map.put("mob_phone", tellNum);
        map.put("is_default", isDefault);
        RetrofitCreator.getNetCreator()
                .sendNetAddressMan("index.php?do=shop_address&of=address_add", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onAddressChangeSuc(responseBody.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Takes the same fields as sendNetCreateAddress plus address_id, which selects the address to
     * change. Keep the two key lists in step when adding a field.
     */
    public void sendNetEditAddress(String tag, String addressId, String trueName, String tellNum,
                                   String provId, String cityId, String districtId, String addressNum, String
                                           isDefault, IAddressManagerCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("key", MmkvUtil.getKey());
        map.put("shop_id", MmkvUtil.getShopId());
        map.put("address_id", addressId);
        map.put("true_name", trueName);
        map.put("area_id", provId);
        map.put("city_id", cityId);
        map.put("area_info", districtId);
        map.put("address", addressNum);
        map.put("mob_phone", tellNum);
        map.put("is_default", isDefault);
        // Only the path differs from the create request. Both requests go through
        // sendNetAddressMan and report to the same callback method.
        RetrofitCreator.getNetCreator()
                .sendNetAddressMan("index.php?do=shop_address&of=address_edit", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onAddressChangeSuc(responseBody.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
