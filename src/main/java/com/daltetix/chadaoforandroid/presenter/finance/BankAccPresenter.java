/*
 * Binds a bank card. sendNetBundlingCard forwards the entry code, card number, bank name, holder
 * and card phone unchanged to BankAccModel after netStart. onPostBankInfoSuc gives the view the
 * raw reply once checkResultState accepts it.
 */
package com.daltetix.chadaoforandroid.presenter.finance;

import android.content.Context;

import com.daltetix.chadaoforandroid.callback.IBankAccCallback;
import com.daltetix.chadaoforandroid.model.finance.BankAccModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.finance.IBankAccView;

/**
 * 捆绑银行卡，关联银行卡
 */
public class BankAccPresenter extends BasePresenter<IBankAccView, BankAccModel> implements IBankAccCallback{

    public BankAccPresenter(Context context, IBankAccView view, BankAccModel model) {
        super(context, view, model);
    }

    public void sendNetBundlingCard(String token, String enterCode, String cardNo, String bankName, String cardholder, String cardPhone) {
        netStart(token);
        // With no model, netStart still runs but no request is sent and no callback follows.
        if (model != null) {
            model.sendNetBundlingBank(token, enterCode, cardNo, bankName, cardholder, cardPhone, this);
        }
    }

    @Override
    public void onPostBankInfoSuc(String result) {
        if (checkResultState(result)) {
            view.onPostBankInfoSuccess(result);
        }
    }
}
