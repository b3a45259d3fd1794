/*
 * Drives the order-submitted screen: loading order info, starting a payment and starting a balance
 * payment through OrderSubmitSucModel. Each send method calls netStart(token) and passes this
 * presenter to the model as callback. The three reply methods forward the raw result string to a
 * matching view method once checkResultState accepts it, and none of them parse JSON.
 */
package com.daltetix.chadaoforandroid.presenter.purchase.order;

import android.content.Context;

import com.daltetix.chadaoforandroid.callback.IOrderSubmitSucCallback;
import com.daltetix.chadaoforandroid.model.purchase.order.OrderSubmitSucModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.purchase.order.IOrderSubmitSucView;

public class OrderSubmitSucPresenter extends BasePresenter<IOrderSubmitSucView, OrderSubmitSucModel>
                                     implements IOrderSubmitSucCallback{
    public OrderSubmitSucPresenter(Context context, IOrderSubmitSucView view, OrderSubmitSucModel model) {
        super(context, view, model);
    }

    /**
     * No request is sent when model is null, though netStart(token) has already been called;
     * orderId and orderIds both go to the model unchanged.
     */
    public void sendNetGetOrderInfo(String token, String orderId, String orderIds) {
        netStart(token);
        if (model != null) {
            model.sendNetGetOrderInfo(token, orderId, orderIds, this);
        }
    }

    @Override
    public void getOrderInfoSuc(String result) {
        if (checkResultState(result)) {
            view.getOrderInfoSuccess(result);
        }
    }

    @Override
    public void getOrderPayInfoSuc(String result) {
        if (checkResultState(result)) {
            view.getOrderPayInfoSuccess(result);
        }
    }

    @Override
    public void getBalanceOrderPayInfoSuc(String result) {
        if (checkResultState(result)) {
            view.getBalanceOrderPayInfoSuccess(result);
        }
    }

    /**
     * type stays an int and couponId comes last, in the order the model's sendNetOrderPayInfo
     * takes them.
     */
    public void sendNetPayOrder(String token, String orderId, String payId, String goodsNum, String goodColor,
                                int type, String couponId) {
        netStart(token);
        if (model != null) {
            model.sendNetOrderPayInfo(token, orderId, payId, goodsNum, goodColor, type, couponId, this);
        }
    }

    /**
     * payId comes before orderId here, the same order the model's sendNetBalancePay receives.
     */
    public void sendNetBalancePay(String token, String payId, String orderId) {
        netStart(token);
        if (model != null) {
            model.sendNetBalancePay(token, payId, orderId, this);
        }
    }
}
