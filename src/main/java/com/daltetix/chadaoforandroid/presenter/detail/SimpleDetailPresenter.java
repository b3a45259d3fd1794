/*
 * Requests either a deposit record detail or an expense record detail by id through
 * SimpleDetailModel, calling netStart first in both cases.
 */
package com.daltetix.chadaoforandroid.presenter.detail;

import android.content.Context;

import com.daltetix.chadaoforandroid.callback.IDepositDetailCallback;
import com.daltetix.chadaoforandroid.model.detail.SimpleDetailModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.detail.IDepositDetailView;

/**
 * 存款、支出详情
 */
public class SimpleDetailPresenter extends BasePresenter<IDepositDetailView, SimpleDetailModel> implements IDepositDetailCallback {
    public SimpleDetailPresenter(Context context, IDepositDetailView view, SimpleDetailModel model) {
        super(context, view, model);
    }

    public void sendNetInfo(String token, String id) {
        netStart(token);
        if (model != null) {
            model.sendNetDepositRecordDetail(token, id, this);
        }
    }

    /**
     * Follows the same netStart-then-model steps as sendNetInfo, but calls the model's expense
     * detail request.
     */
    public void sendNetExpendedInfo(String token, String id) {
        netStart(token);
        if (model != null) {
            model.sendNetExpensesRecordDetail(token, id, this);
        }
    }


    //存款详情成功
    @Override
    public void onDepositInfoSuc(String result) {
        // The raw string reaches onDepositInfoSuccess only if checkResultState returns true.
        if (checkResultState(result)) {
            view.onDepositInfoSuccess(result);
        }
    }
}
