/*
 * Handles paying for an order identified by a pay serial number. It can fetch the order's payment
 * info, request payment data for a chosen payment method, or pay from balance with a password.
 * Each method builds a map of the stored key, the shop id and pay_sn, adds optional fields by
 * simple rules, and delivers the response text to a separate IOrderSubmitSucCallback method on the
 * main thread. orderSn is optional in the first two calls and is not used in the balance payment.
 */
package com.daltetix.chadaoforandroid.model.purchase.order;

import com.daltetix.chadaoforandroid.callback.IOrderSubmitSucCallback;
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

public class OrderSubmitSucModel implements IModel{
//    获取订单支付信息
    public void sendNetGetOrderInfo(String tag,String paySn,String orderSn,IOrderSubmitSucCallback mCallback){
        Map<String,String> map = new HashMap<>();
        map.put("key", MmkvUtil.getKey());
        map.put("shop_id", MmkvUtil.getShopId());
        map.put("pay_sn", paySn);
        // order_sn is added only when orderSn is non-null, so a null leaves the field out
        // altogether, while an empty string is still sent.
        if (orderSn != null){
            map.put("order_sn", orderSn);
        }
        RetrofitCreator.getNetCreator()
                .sendNetGetOrderInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag,mCallback) {
                    @Override
                    protected void onSuccess(ResponseBody t) {
                        try {
                            mCallback.getOrderInfoSuc(t.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //   获取订单支付信息
    public void sendNetOrderPayInfo(String tag,String paySn,String orderSn,String code,
                                    String deposit,int payMode,String payword,
                                    IOrderSubmitSucCallback mCallback) {
        Map<String,String> map = new HashMap<>();
        map.put("key", MmkvUtil.getKey());
        map.put("shop_id", MmkvUtil.getShopId());
        map.put("pay_sn", paySn);
        // deposit and payment_code are always added, even when null, because no check guards them.
        map.put("deposit", deposit);
        map.put("payment_code", code);
        // The password is included only when payMode is exactly 1; for example, payMode 0 with a
        // non-null payword sends no password field.
        if (payMode == 1){
            map.put("password", payword);
        }
        // This follows the same null rule for order_sn as sendNetGetOrderInfo.
        if (orderSn != null){
            map.put("order_sn", orderSn);
        }

        RetrofitCreator.getNetCreator()
                .sendNetOrderPayInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag,mCallback) {
                    @Override
                    protected void onSuccess(ResponseBody t) {
                        try {
                            mCallback.getOrderPayInfoSuc(t.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Unlike sendNetOrderPayInfo, this always sends the password and has no order_sn or
     * payment_code field.
     */
    public void sendNetBalancePay(String tag,String paySn,String password,
                                  IOrderSubmitSucCallback mCallback) {
        Map<String,String> map = new HashMap<>();
        map.put("key", MmkvUtil.getKey());
        map.put("shop_id", MmkvUtil.getShopId());
        map.put("pay_sn", paySn);
        map.put("password", password);
        RetrofitCreator.getNetCreator()
                .sendNetBalancePay(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag,mCallback) {
                    @Override
                    protected void onSuccess(ResponseBody t) {
                        try {
                            // The reply goes to getBalanceOrderPayInfoSuc, which keeps balance
                            // payment results separate from getOrderPayInfoSuc.
                            mCallback.getBalanceOrderPayInfoSuc(t.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
