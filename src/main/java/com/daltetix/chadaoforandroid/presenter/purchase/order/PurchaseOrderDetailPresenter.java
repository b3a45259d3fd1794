/*
 * Handles an order detail screen and its actions through PurchaseOrderDetailModel: cancel, delete,
 * next purse and confirming goods received. Every send method calls netStart(token), then, if
 * model is set, passes the token, order id and this presenter as callback. Of the five reply
 * methods, only onOrderDetailSuc parses JSON, into a PurchaseOrderDetailBean; the other four
 * forward the raw string. All five do nothing unless checkResultState accepts the result.
 */
package com.daltetix.chadaoforandroid.presenter.purchase.order;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.PurchaseOrderDetailBean;
import com.daltetix.chadaoforandroid.callback.IPurchaseOrderDetailCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.purchase.order.PurchaseOrderDetailModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.purchase.order.IPurchaseOrderDetailView;

public class PurchaseOrderDetailPresenter extends BasePresenter<IPurchaseOrderDetailView, PurchaseOrderDetailModel>
                                          implements IPurchaseOrderDetailCallback{
    public PurchaseOrderDetailPresenter(Context context, IPurchaseOrderDetailView view, PurchaseOrderDetailModel model) {
        super(context, view, model);
    }

    public void sendNetOrderDetail(String token, String orderId) {
        netStart(token);
        if (model != null) {
            model.sendNetOrderDetail(token, orderId, this);
        }
    }

    @Override
    public void onOrderDetailSuc(String result) {
        if (checkResultState(result)) {
            // The datas field of the parsed wrapper is the bean handed to the view, and the
            // wrapper itself is dropped.
            PurchaseOrderDetailBean bean = JsonParseHelper.fromJsonObject(result, PurchaseOrderDetailBean.class).datas;
            view.getOrderDetailSuccess(bean);
        }
    }

    @Override
    public void onPurseSuc(String result) {
        if (checkResultState(result)) {
            view.nextPurseSuccess(result);
        }
    }

    @Override
    public void onConfirmTakeGoodsSuc(String result) {
        if (checkResultState(result)) {
            view.confirmTakeGoodSuccess(result);
        }
    }

    @Override
    public void onDeleteOrderSuc(String result) {
        if (checkResultState(result)) {
            view.deleteOrderSuccess(result);
        }
    }

    @Override
    public void onCancelOrderSuc(String result) {
        if (checkResultState(result)) {
            view.cancelOrderSuccess(result);
        }
    }

    /**
     * This method and the two below differ only in which model method receives the token and order
     * id.
     */
    public void sendNetCancelOrder(String token, String orderId) {
        netStart(token);
        if (model != null) {
            model.sendNetCancelOrder(token, orderId, this);
        }
    }

    public void sendNetDelOrder(String token, String orderId) {
        netStart(token);
        if (model != null) {
            model.sendNetDeleteOrder(token, orderId, this);
        }
    }

    public void sendNetNextPurse(String token, String orderId) {
        netStart(token);
        if (model != null) {
            model.sendNetNextPurse(token, orderId, this);
        }
    }

    /**
     * The int state is sent as text, so state 3 becomes "3" in the model's sendNetConfirmTakeGood
     * call.
     */
    public void sendNetGetGood(String token, String orderId, int state) {
        netStart(token);
        if (model != null) {
            model.sendNetConfirmTakeGood(token, orderId, String.valueOf(state), this);
        }
    }
}
