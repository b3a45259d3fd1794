/*
 * Fetches the details of one points record by id. sendNetInfo calls netStart and then the model,
 * and onIntegralInfoSuc passes the raw, unparsed result to the view after checkResultState accepts
 * it.
 */
package com.daltetix.chadaoforandroid.presenter.detail;

import android.content.Context;

import com.daltetix.chadaoforandroid.callback.IIntegralInfoCallback;
import com.daltetix.chadaoforandroid.model.detail.IntegralInfoModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.detail.IIntegralInfoView;

/**
 * 积分详情
 */
public class IntegralInfoPresenter extends BasePresenter<IIntegralInfoView, IntegralInfoModel> implements IIntegralInfoCallback {
    public IntegralInfoPresenter(Context context, IIntegralInfoView view, IntegralInfoModel model) {
        super(context, view, model);
    }

    public void sendNetInfo(String token, String id) {
        netStart(token);
        // A null model skips the request after netStart has already run.
        if (model != null) {
            model.sendNetIntegralInfo(token, id, this);
        }
    }

    @Override
    public void onIntegralInfoSuc(String result) {
        if (checkResultState(result)) {
            view.onIntegralInfoSuccess(result);
        }
    }
}
