/*
 * Handles a recharge in two requests. sendNetRechargeInfo sends an amount, and the reply reaches
 * the view through onOrderInfoSuc. sendNetRechargePayInfo sends a recharge id with a pay way and
 * is answered through onWaitPayInfoSuc. The presenter stores no id between the two, so the caller
 * passes the recharge id itself.
 */
package com.daltetix.chadaoforandroid.presenter.finance;

import android.content.Context;

import com.daltetix.chadaoforandroid.callback.IRechargePayCallback;
import com.daltetix.chadaoforandroid.model.finance.RechargePayModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.finance.IRechargePayView;

/**
 * 充值
 */
public class RechargePayPresenter extends BasePresenter<IRechargePayView, RechargePayModel> implements IRechargePayCallback {
    public RechargePayPresenter(Context context, IRechargePayView view, RechargePayModel model) {
        super(context, view, model);
    }

    /**
     * money stays a string here, for example "100.00", with no parsing or rounding before the
     * model receives it.
     */
    public void sendNetRechargeInfo(String token, String money) {
        netStart(token);
        if (model != null) {
            model.sendNetGetRechargeInfo(token, money, this);
        }
    }

    public void sendNetRechargePayInfo(String token, String rechargeId, String payWay) {
        netStart(token);
        if (model != null) {
            model.sendNetGetRechargePayInfo(token, rechargeId, payWay, this);
        }
    }

    @Override
    public void onOrderInfoSuc(String result) {
        if (checkResultState(result)) {
            view.onOrderInfoSuccess(result);
        }
    }

    @Override
    public void onWaitPayInfoSuc(String result) {
        if (checkResultState(result)) {
            view.onWaitPayInfoSuccess(result);
        }
    }
}
