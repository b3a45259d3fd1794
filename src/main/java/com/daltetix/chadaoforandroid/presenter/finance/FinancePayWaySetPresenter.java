/*
 * Reads and saves payment method settings. sendNetPayInfo fetches them and is answered in
 * onPayWayInfoSuc; sendNetSavePayInfo sends them and is answered in onSetPayWaySuc. Both callbacks
 * forward raw strings to the view after checkResultState accepts them.
 */
package com.daltetix.chadaoforandroid.presenter.finance;

import android.content.Context;

import com.daltetix.chadaoforandroid.callback.IFinancePayWaySetCallback;
import com.daltetix.chadaoforandroid.model.finance.FinancePayWaySetModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.finance.IFinancePayWaySetView;

/**
 * 支付方式设置
 */
public class FinancePayWaySetPresenter extends BasePresenter<IFinancePayWaySetView, FinancePayWaySetModel> implements IFinancePayWaySetCallback {
    public FinancePayWaySetPresenter(Context context, IFinancePayWaySetView view, FinancePayWaySetModel model) {
        super(context, view, model);
    }

    public void sendNetPayInfo(String token) {
        netStart(token);
        if (model != null) {
            model.sendNetGetPayInfo(token, this);
        }
    }

    /**
     * Takes a value and a switch for each of ali, bank and wx, plus a POS switch and two POS
     * values. All nine are passed to the model in this same order, so any change to the parameters
     * must keep the model's order.
     */
    public void sendNetSavePayInfo(String token, String ali, String aliSwitch, String bank, String bankSwitch, String
            wx, String wxSwitch, String posSwitch, String ysPos, String posOther) {
        netStart(token);
        if (model != null) {
            model.sendNetSavePayInfo(token, ali, aliSwitch, bank, bankSwitch, wx, wxSwitch, posSwitch, ysPos, posOther, this);
        }
    }

    @Override
    public void onPayWayInfoSuc(String result) {
        if (checkResultState(result)) {
            view.onPayWayInfoSuccess(result);
        }
    }

    @Override
    public void onSetPayWaySuc(String result) {
        if (checkResultState(result)) {
            view.onSetPayWaySuccess(result);
        }
    }
}
