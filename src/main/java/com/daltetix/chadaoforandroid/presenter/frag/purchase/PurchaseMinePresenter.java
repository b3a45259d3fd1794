/*
 * Runs one check request through the model's checkFinanceAuthor, with this presenter as the
 * callback. When checkResultState accepts the reply, the raw string is passed to the view's
 * onCheckMoneySuccess.
 */
package com.daltetix.chadaoforandroid.presenter.frag.purchase;

import android.content.Context;

import com.daltetix.chadaoforandroid.callback.IPurchaseMineCallback;
import com.daltetix.chadaoforandroid.model.frag.purchase.PurchaseMineModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.frag.purchase.IPurchaseMineView;

public class PurchaseMinePresenter extends BasePresenter<IPurchaseMineView, PurchaseMineModel>
        implements IPurchaseMineCallback {
    public PurchaseMinePresenter(Context context, IPurchaseMineView view, PurchaseMineModel model) {
        super(context, view, model);
    }

    /**
     * netStart is called before the null check on model, so it runs even when no request goes out.
     */
    public void sendNetCheckFinance(String path) {
        netStart(path);
        if (model != null) {
            model.checkFinanceAuthor(path, this);
        }
    }

    @Override
    public void onCheckMoneySuc(String result) {
        if (checkResultState(result)) {
            view.onCheckMoneySuccess(result);
        }
    }
}
