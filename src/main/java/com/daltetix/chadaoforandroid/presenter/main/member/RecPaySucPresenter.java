/*
 * Fetches an order's details by token and order id and forwards the raw JSON response to the view.
 * sendNetOrderInfo calls netStart with the token and then the model, which replies through
 * onOrderInfoSuc.
 */
package com.daltetix.chadaoforandroid.presenter.main.member;

import android.content.Context;

import com.daltetix.chadaoforandroid.callback.IRecPaySucCallback;
import com.daltetix.chadaoforandroid.model.main.member.RecPaySucModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.main.member.IRecPaySucView;

public class RecPaySucPresenter extends BasePresenter<IRecPaySucView, RecPaySucModel> implements IRecPaySucCallback {
    public RecPaySucPresenter(Context context, IRecPaySucView view, RecPaySucModel model) {
        super(context, view, model);
    }

    public void sendNetOrderInfo(String token, String orderId) {
        netStart(token);
        if (model != null) {
            model.sendNetOrderInfo(token, orderId, this);
        }
    }

    @Override
    public void onOrderInfoSuc(String json) {
        // The view is called only if it is still set and checkResult accepts the JSON.
        if (view != null && checkResult(json)) {
            view.onOrderInfoSuccess(json);
        }
    }
}
