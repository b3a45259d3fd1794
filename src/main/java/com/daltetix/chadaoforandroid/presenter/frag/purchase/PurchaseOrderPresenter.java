/*
 * Handles the purchase order list and three order actions (next purchase, cancel and delete), each
 * sent through PurchaseOrderModel with this presenter as the callback. Replies come back through
 * four callbacks. Order info is parsed into PurchaseOrderBean, while cart, delete and cancel
 * replies are forwarded as raw strings, in every case only after checkResultState accepts the
 * result. Which callback answers which action is decided by the model.
 */
package com.daltetix.chadaoforandroid.presenter.frag.purchase;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.PurchaseOrderBean;
import com.daltetix.chadaoforandroid.callback.IPurchaseOrderCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.frag.purchase.PurchaseOrderModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.frag.purchase.IPurchaseOrderView;

public class PurchaseOrderPresenter extends BasePresenter<IPurchaseOrderView, PurchaseOrderModel>
        implements IPurchaseOrderCallback {
    public PurchaseOrderPresenter(Context context, IPurchaseOrderView view, PurchaseOrderModel model) {
        super(context, view, model);
    }

    /**
     * Every filter and the int page number are forwarded unchanged to the model; isShowDialog only
     * affects the netStart call.
     */
    public void sendNetGetOrderInfo(String path, String useCode, String startTime, String endTime, String keyword, String state, int page, boolean isShowDialog) {
        netStart(path, isShowDialog);
        if (model != null) {
            model.sendNetOrderInfo(path, useCode, startTime, endTime, keyword, state, page, this);
        }
    }

    @Override
    public void onOrderInfoSuc(String result) {
        if (checkResultState(result)) {
            view.onOrderInfoSuccess(JsonParseHelper.fromJsonObject(result, PurchaseOrderBean.class));
        }
    }

    @Override
    public void onCartSuc(String result) {
        if (checkResultState(result)) {
            view.onCartSuccess(result);
        }
    }

    @Override
    public void onOrderDelSuc(String result) {
        if (checkResultState(result)) {
            view.onOrderDelSuccess(result);
        }
    }

    @Override
    public void onOrderCancelSuc(String result) {
        if (checkResultState(result)) {
            view.onOrderCancelSuccess(result);
        }
    }

    /**
     * oids is handed over as one string, the same form the cancel and delete actions below take;
     * netStart runs even if model is null.
     */
    public void sendNetNextPurse(String path, String oids) {
        netStart(path);
        if (model != null) {
            model.sendNetNextPurse(path, oids, this);
        }
    }

    public void sendNetCancelOrder(String path, String oids) {
        netStart(path);
        if (model != null) {
            model.sendNetCancelOrder(path, oids, this);
        }
    }

    public void sendNetDeleteOrder(String path, String oids) {
        netStart(path);
        if (model != null) {
            model.sendNetDeleteOrder(path, oids, this);
        }
    }
}
