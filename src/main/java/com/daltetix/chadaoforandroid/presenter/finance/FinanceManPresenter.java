/*
 * Loads the fund management summary with just the token through FinanceManModel, and forwards the
 * raw reply string to the view once checkResultState accepts it.
 */
package com.daltetix.chadaoforandroid.presenter.finance;

import android.content.Context;

import com.daltetix.chadaoforandroid.callback.IFinanceManCallback;
import com.daltetix.chadaoforandroid.model.finance.FinanceManModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.finance.IFinanceManView;

/**
 * 资金管理
 */
public class FinanceManPresenter extends BasePresenter<IFinanceManView, FinanceManModel> implements IFinanceManCallback {
    public FinanceManPresenter(Context context, IFinanceManView view, FinanceManModel model) {
        super(context, view, model);
    }



    public void sendNetFinanceInfo(String token) {
        netStart(token);
        // netStart runs first either way; only a non-null model sends the request that leads back
        // to onFinanceManSuc.
        if (model != null) {
            model.sendNetFinanceInfo(token, this);
        }
    }



    @Override
    public void onFinanceManSuc(String result) {
        if (checkResultState(result)) {
            view.onFinanceManSuccess(result);
        }
    }
}
