/*
 * Requests data for an order return screen through OrderReturnModel and passes the accepted reply
 * to the view as an unparsed string.
 */
package com.daltetix.chadaoforandroid.presenter.purchase.order;

import android.content.Context;

import com.daltetix.chadaoforandroid.callback.IOrderReturnCallback;
import com.daltetix.chadaoforandroid.model.purchase.order.OrderReturnModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.purchase.order.IOrderReturnView;

public class OrderReturnPresenter extends BasePresenter<IOrderReturnView, OrderReturnModel>
        implements IOrderReturnCallback {


    public OrderReturnPresenter(Context context, IOrderReturnView view, OrderReturnModel model) {
        super(context, view, model);
    }

    /**
     * Calls the model's sendNetOrderDetail with the order id, passing this presenter so the reply
     * can come back through onResult.
     */
    public void sendNetOrderReturn(String token, String orderId) {
        netStart(token);
        if (model != null) {
            model.sendNetOrderDetail(token, orderId, this);
        }
    }

    @Override
    public void onResult(String result) {
        if (checkResultState(result)) {
            view.onResult(result);
        }
    }
}
