/*
 * Runs the actions offered for a purchase order: loading its detail, a request through
 * sendNetNextPurse, deleting, confirming receipt with a pickup code, and cancelling. Each method
 * passes the stored key, the shop id and an order id to a dedicated RetrofitCreator call. Each
 * routes the response text to its own IPurchaseOrderDetailCallback method on the main thread, so
 * the caller can tell the results apart by which method fires. Only sendNetNextPurse transforms
 * its id, encrypting it with AESUtils before sending.
 */
package com.daltetix.chadaoforandroid.model.purchase.order;

import com.daltetix.chadaoforandroid.callback.IPurchaseOrderDetailCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.AESUtils;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

public class PurchaseOrderDetailModel implements IModel{
    //    order detail
    public void sendNetOrderDetail(String tag,String orderId,IPurchaseOrderDetailCallback mCallback) {
        // The order id is passed unchanged after the key and shop id.
        RetrofitCreator.getNetCreator()
                .sendNetOrderDetail(MmkvUtil.getKey(), MmkvUtil.getShopId(),orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag,mCallback) {
                    @Override
                    protected void onSuccess(ResponseBody t) {
                        // Only IOException from reading is caught; an exception thrown inside
                        // onOrderDetailSuc is not handled here.
                        try {
                            mCallback.onOrderDetailSuc(t.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void sendNetNextPurse(String tag,String id,IPurchaseOrderDetailCallback mCallback){
        // The encrypt call is an argument, so AESUtils encrypts id on the calling thread while the
        // request is built, before subscribeOn moves the network call to the IO scheduler.
        RetrofitCreator.getNetCreator()
                .sendNetNextPurse(MmkvUtil.getKey(), MmkvUtil.getShopId() ,
                        AESUtils.getInstance().encrypt(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag,mCallback) {
                    @Override
                    protected void onSuccess(ResponseBody t) {
                        try {
                            mCallback.onPurseSuc(t.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void sendNetDeleteOrder(String tag,String id,IPurchaseOrderDetailCallback mCallback){
        // Here the id is sent as given, unlike the encrypted id in sendNetNextPurse.
        RetrofitCreator.getNetCreator()
                .sendNetDeleteOrder(MmkvUtil.getKey(), MmkvUtil.getShopId(),id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag,mCallback) {
                    @Override
                    protected void onSuccess(ResponseBody t) {
                        try {
                            mCallback.onDeleteOrderSuc(t.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void sendNetConfirmTakeGood(String tag,String orderId,String pickupCode,
                                       IPurchaseOrderDetailCallback mCallback) {
        // pickupCode is sent along with the order id, so confirming receipt needs both values from
        // the caller.
        RetrofitCreator.getNetCreator()
                .sendNetConfirmTakeGood(MmkvUtil.getKey(), MmkvUtil.getShopId(),orderId,pickupCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag,mCallback) {
                    @Override
                    protected void onSuccess(ResponseBody t) {
                        try {
                            mCallback.onConfirmTakeGoodsSuc(t.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * cancel order
     * @param orderId orderId
     * @param callback IPurchaseOrderDetailCallback
     */
    public void sendNetCancelOrder(String tag,String orderId, IPurchaseOrderDetailCallback callback) {
        // The result goes to onCancelOrderSuc; as in the other methods, an IOException while
        // reading the body only prints the trace and skips the callback.
        RetrofitCreator.getNetCreator()
                .sendNetPurchaseCancelOrder(MmkvUtil.getKey(), MmkvUtil.getShopId(), orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag,callback) {
                    @Override
                    protected void onSuccess(ResponseBody t) {
                        try {
                            callback.onCancelOrderSuc(t.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
