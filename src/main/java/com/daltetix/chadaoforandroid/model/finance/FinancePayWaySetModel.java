/*
 * Reads and saves the shop's payment method settings through two independent requests that share
 * no state. Both requests carry MmkvUtil.getKey() and MmkvUtil.getShopId(). Results reach
 * IFinancePayWaySetCallback, through onPayWayInfoSuc for the read and onSetPayWaySuc for the save,
 * as raw text on the main thread.
 */
package com.daltetix.chadaoforandroid.model.finance;

import com.daltetix.chadaoforandroid.callback.IFinancePayWaySetCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class FinancePayWaySetModel implements IModel {
    /**
     * Fetches the current payment settings; the third argument is the fixed string "pay_set", and
     * only the tag and callback vary.
     */
    public void sendNetGetPayInfo(String tag,IFinancePayWaySetCallback callback){
        // Runs on io with the result observed on the main thread, like the save request below.
        Observable<ResponseBody> observable = RetrofitCreator.getNetCreator()
                .sendNetGetPayInfo(MmkvUtil.getKey(),MmkvUtil.getShopId(),"pay_set");
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag,callback){

                    @Override
                    protected void onSuccess(ResponseBody bodyString) {
                        try {
                            // Exceptions from reading the body or from onPayWayInfoSuc are printed
                            // and not passed on.
                            callback.onPayWayInfoSuc(bodyString.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * Saves the payment settings. All nine values are plain strings forwarded without checks, so
     * the caller must supply them in whatever form the server expects.
     */
    public void sendNetSavePayInfo(String tag,String pos,String money,String card,String wxpay,String wxcodeSet,String wxpayCode,String alipay,String alicodeSet,String alipayCode,IFinancePayWaySetCallback callback){
        // Each value goes under its own server key, for example wxcodeSet under wxcode_set and
        // alipayCode under alipay_code; the map is rebuilt on every call.
        Map<String,String> map = new HashMap<>();
        map.put("pos",pos);
        map.put("money",money);
        map.put("card",card);
        map.put("wxpay",wxpay);
        map.put("wxcode_set",wxcodeSet);
        map.put("wxpay_code",wxpayCode);
        map.put("alipay",alipay);
        map.put("alicode_set",alicodeSet);
        map.put("alipay_code",alipayCode);
        // The map is sent with the session key and shop id, and NetObserver handles everything
        // except success.
        Observable<ResponseBody> observable = RetrofitCreator.getNetCreator()
                .sendNetSavePayInfo(MmkvUtil.getKey(),MmkvUtil.getShopId(),map);
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag,callback){

                    @Override
                    protected void onSuccess(ResponseBody bodyString) {
                        // The save result arrives through onSetPayWaySuc, not onPayWayInfoSuc, so
                        // one callback object can tell a read from a save.
                        try {
                            callback.onSetPayWaySuc(bodyString.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
