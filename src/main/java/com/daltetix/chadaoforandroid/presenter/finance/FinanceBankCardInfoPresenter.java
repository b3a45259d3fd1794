/*
 * Reads the bound bank card's details. sendNetBankInfo needs only the token, calls netStart and
 * then FinanceBankCardInfoModel, and onBankInfoSuc passes the unparsed reply to the view after
 * checkResultState accepts it.
 */
package com.daltetix.chadaoforandroid.presenter.finance;

import android.content.Context;

import com.daltetix.chadaoforandroid.callback.IFinanceBankCardInfoCallback;
import com.daltetix.chadaoforandroid.model.finance.FinanceBankCardInfoModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.finance.IFinanceBankCardInfoView;

/**
 * 银行卡信息
 */
public class FinanceBankCardInfoPresenter extends BasePresenter<IFinanceBankCardInfoView, FinanceBankCardInfoModel> implements IFinanceBankCardInfoCallback {
    public FinanceBankCardInfoPresenter(Context context, IFinanceBankCardInfoView view, FinanceBankCardInfoModel model) {
        super(context, view, model);
    }

    public void sendNetBankInfo(String token) {
        netStart(token);
        // A missing model means no request is sent and no later onBankInfoSuc call follows.
        if (model != null) {
            model.sendNetGetBankInfo(token, this);
        }
    }

    @Override
    public void onBankInfoSuc(String result) {
        if (checkResultState(result)) {
            view.onBankInfoSuccess(result);
        }
    }
}
