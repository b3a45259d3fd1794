/*
 * Sends the fast-entry order requests for the current shop. One request fetches an order's detail
 * for a given state, and two post a payment map to the same lead-in endpoint. Each call reads the
 * stored key and shop id from MmkvUtil, runs the request on an IO thread and switches to the
 * Android main thread. The raw response text then goes to the shared IFastArrivalStateCallback,
 * and any exception goes to its onError.
 */
package com.daltetix.chadaoforandroid.model.bill.fast;

import com.daltetix.chadaoforandroid.callback.IFastArrivalStateCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class FastArrivalStateModel implements IModel {
    /**
     * 获取订单详情
     *
     * @param recOrderId 订单ID
     * @param orderState 当前订单列表要查看的详情状态
     */
    public void sendNetFastOrderInfo(String tag, String recOrderId, String orderState, IFastArrivalStateCallback callback) {
        // The key and shop id are read from MmkvUtil at call time, not held by this model, so a
        // change to them applies to the next request. The result reaches the callback later, on
        // the main thread.
        RetrofitCreator.getNetCreator().sendNetFastOrderInfo(MmkvUtil.getKey(), MmkvUtil.getShopId(), recOrderId, orderState)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            // ResponseBody.string() reads the whole body once and may throw. Any
                            // exception, including one thrown inside the callback, reaches the
                            // callback's error path.
                            callback.onOrderDetailSuc(responseBody.string());
                        } catch (Exception e) {
                            callback.onError(e);
                        }
                    }
                });
    }

    /**
     * 发起付款/收款
     *
     * @param recOrderId 订单ID
     * @param money      金额
     * @param remark     备注
     * @param type       支付方式ID
     */
    public void sendNetLeadIn(String tag, String recOrderId, String prices, String money, String type, String remark, IFastArrivalStateCallback callback) {
        // The String parameters are positional and easy to swap: the order is prices, money, type,
        // remark, which is not the javadoc's order. The single money value fills both money and
        // totalMoney below.
        Map<String, String> params = new HashMap<>();
        params.put("order_id", recOrderId);
        // Type "1" is the fixed value that separates this map from sendNetLeadInBack, which posts
        // to the same endpoint with type "2".
        params.put("type", "1");
        params.put("prices", prices);
        params.put("money", money);
        params.put("totalMoney", money);
        params.put("paymethodid", type);
        params.put("remark", remark);
        RetrofitCreator.getNetCreator().sendNetLeadIn(MmkvUtil.getKey(), MmkvUtil.getShopId(), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            // The catch is on Exception, not IOException, so an exception thrown
                            // inside onLeadInSuc also ends up in onError.
                            callback.onLeadInSuc(responseBody.string());
                        } catch (Exception e) {
                            callback.onError(e);
                        }

                    }
                });
    }


    /**
     * Builds the type-2 variant of the lead-in map. It sends moneys instead of money, fills
     * totalMoney from backMoney instead of repeating one amount, and adds accountid and traderid.
     * All nine String parameters are positional, so callers must keep this exact order.
     */
    public void sendNetLeadInBack(String tag, String recOrderId, String traderId, String moneys, String prices, String backMoney, String payMethodId, String accountId, String remark, IFastArrivalStateCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", recOrderId);
        params.put("type", "2");
        params.put("prices", prices);
        params.put("moneys", moneys);
        params.put("totalMoney", backMoney);
        params.put("paymethodid", payMethodId);
        params.put("remark", remark);
        params.put("accountid", accountId);
        params.put("traderid", traderId);
        // Uses the same endpoint as sendNetLeadIn; only the map contents differ.
        RetrofitCreator.getNetCreator().sendNetLeadIn(MmkvUtil.getKey(), MmkvUtil.getShopId(), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onLeadInSuc(responseBody.string());
                        } catch (Exception e) {
                            callback.onError(e);
                        }

                    }
                });
    }
}
