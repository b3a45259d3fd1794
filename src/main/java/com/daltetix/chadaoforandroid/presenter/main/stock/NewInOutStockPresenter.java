/*
 * Requests a stock order number and submits a new stock entry as two separate calls.
 * sendNetStockOrderSn leads to onOrderSnSuc, and sendNetUpNewStock leads to onExportOrderSuc. Each
 * calls netStart with the member id and then the model. Both callbacks pass the raw JSON to the
 * view when checkResultState accepts it.
 */
package com.daltetix.chadaoforandroid.presenter.main.stock;

import android.content.Context;

import com.daltetix.chadaoforandroid.callback.INewInOutStockCallback;
import com.daltetix.chadaoforandroid.model.main.stock.NewInOutStockModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.main.stock.INewInOutStockView;

public class NewInOutStockPresenter extends BasePresenter<INewInOutStockView, NewInOutStockModel> implements INewInOutStockCallback {
    public NewInOutStockPresenter(Context context, INewInOutStockView view, NewInOutStockModel model) {
        super(context, view, model);
    }

    public void sendNetStockOrderSn(String memberId, String stockType) {
        netStart(memberId);
        if (model != null) {
            model.sendNetStockSn(memberId, stockType, this);
        }
    }

    public void sendNetUpNewStock(String memberId, String stockType, String ticketId, String allotBody
            , String distributeBody, String fenxiaoBody) {
        netStart(memberId);
        if (model != null) {
            // The model takes ticketId before stockType, the reverse of this method's parameters,
            // and the three body strings are forwarded unchanged in the same order.
            model.sendNetExportStock(memberId, ticketId, stockType, allotBody, distributeBody, fenxiaoBody, this);
        }
    }

    @Override
    public void onOrderSnSuc(String json) {
        if (checkResultState(json)) {
            view.onOrderSnSuccess(json);
        }
    }

    @Override
    public void onExportOrderSuc(String json) {
        if (checkResultState(json)) {
            view.onExportOrderSuccess(json);
        }
    }
}
