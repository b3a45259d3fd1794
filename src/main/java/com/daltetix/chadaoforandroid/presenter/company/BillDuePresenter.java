/*
 * Loads the due bills list by type and page. sendNet runs netStart and then BillDueModel, and
 * onBillsDueSuc parses the reply into BillsDueObj for the view once checkResult passes.
 */
package com.daltetix.chadaoforandroid.presenter.company;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.BillsDueObj;
import com.daltetix.chadaoforandroid.callback.IBillDueCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.main.member.BillDueModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.main.member.IBillDueView;

/**
 * 待还账单
 */
public class BillDuePresenter extends BasePresenter<IBillDueView, BillDueModel> implements IBillDueCallback {
    public BillDuePresenter(Context context, IBillDueView view, BillDueModel model) {
        super(context, view, model);
    }

    public void sendNet(String token, String type, int page) {
        netStart(token);
        if (model != null) {
            model.sendNetBillDueRecord(token, type, page, this);
        }
    }

    //待还账单成功
    @Override
    public void onBillsDueSuc(String result) {
        // The view null check comes first, so with no view attached both checkResult and parsing
        // are skipped. This presenter uses checkResult rather than checkResultState.
        if (view != null && checkResult(result)) {
            view.onBillsDueSuccess(JsonParseHelper.fromJsonObject(result, BillsDueObj.class));
        }
    }
}
