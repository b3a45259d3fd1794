/*
 * Drives the two steps of buying. The first loads the order waiting for payment from the selected
 * items and an address. The second submits the chosen options to create payment information. The
 * first call passes its values as separate arguments, while the second packs twelve fields into a
 * map; each sends the response text to its own IPurchaseOrderPayCallback method on the main
 * thread.
 */
package com.daltetix.chadaoforandroid.model.purchase.order;

import com.daltetix.chadaoforandroid.callback.IPurchaseOrderPayCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class PurchaseOrderPayModel implements IModel{
    //获取待支付订单
    public void sendNetGetOrderInfo(String tag,String orders,String addressId,String offPay,
                                    IPurchaseOrderPayCallback mCallback){
        // offPay is passed before addressId, the reverse of this method's own parameter order
        // (orders, addressId, offPay).
        RetrofitCreator.getNetCreator()
                .sendNetOrderWaitPayInfo(MmkvUtil.getKey(), MmkvUtil.getShopId(), orders,
                        offPay, addressId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag,mCallback) {
                    @Override
                    protected void onSuccess(ResponseBody t) {
                        try {
                            // On an IOException while reading, only the trace is printed and
                            // onOrderInfoSuc is not called.
                            mCallback.onOrderInfoSuc(t.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //    生成待支付信息
    public void sendNetGetOrderPayResult(String tag,String cartId,String ifCart,String addId,
                                         String vatHash,String offPayHash,String offPayHashBatch,
                                         String payName, String invoiceId, String voucher,
                                         String payMessage,
                                         IPurchaseOrderPayCallback mCallback) {
        // Every field is put in unconditionally; because HashMap permits them, null arguments
        // become null map values, and nothing here skips or checks them.
        HashMap<String, String> map = new HashMap<>();
        map.put("key", MmkvUtil.getKey());
        map.put("shop_id", MmkvUtil.getShopId());
        map.put("cart_id", cartId);
        map.put("ifcart", ifCart);
        map.put("address_id", addId);
        map.put("vat_hash", vatHash);
        map.put("offpay_hash", offPayHash);
        map.put("offpay_hash_batch", offPayHashBatch);
        map.put("pay_name", payName);
        map.put("invoice_id", invoiceId);
        map.put("voucher", voucher);
        map.put("pay_message", payMessage);
        // The whole map is sent as one argument through sendNetGetOrderPayResult.
        RetrofitCreator.getNetCreator()
                .sendNetGetOrderPayResult(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag,mCallback) {
                    @Override
                    protected void onSuccess(ResponseBody t) {
                        try {
                            // The reply goes to onOrderPayResultSuc; only IOException from reading
                            // the body is caught here.
                            mCallback.onOrderPayResultSuc(t.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
