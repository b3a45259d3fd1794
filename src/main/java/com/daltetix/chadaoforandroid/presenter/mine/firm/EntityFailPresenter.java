/*
 * Serves the screen for a failed entity review and reuses CompanyEntityModel and
 * ICompanyEntityCallback. Of the model's requests it issues only the entity fetch, through
 * sendNetGetUploadPic. When checkResultState accepts the reply to onFirmEntitySuc, the result goes
 * to view.onEntityInfoSuccess. The submit and upload callbacks have empty bodies, so results
 * delivered to them are dropped.
 */
package com.daltetix.chadaoforandroid.presenter.mine.firm;

import android.content.Context;

import com.daltetix.chadaoforandroid.callback.ICompanyEntityCallback;
import com.daltetix.chadaoforandroid.model.mine.firm.CompanyEntityModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.company.firm.IEntityFailView;

/**
 * description: 企业实体审核失败页面Presenter实现类
 */
public class EntityFailPresenter extends BasePresenter<IEntityFailView, CompanyEntityModel> implements ICompanyEntityCallback {
    public EntityFailPresenter(Context mContext, IEntityFailView view, CompanyEntityModel model) {
        super(mContext, view, model);
    }

    public void sendNetGetUploadPic(String token) {
        netStart(token);
        if (model != null) {
            model.sendNetEntityPic(token, this);
        }
    }

    @Override
    public void onFirmEntitySuc(String result) {
        // The result goes to onEntityInfoSuccess, a different view method from the one
        // CompanyEntityPresenter calls for the same callback.
        if (checkResultState(result)) {
            view.onEntityInfoSuccess(result);
        }
    }

    /**
     * No method of this class starts a submit or upload request, and these two bodies pass nothing
     * on to the view.
     */
    @Override
    public void onSubmitEntitySuc(String result) {

    }

    @Override
    public void onUploadPicSuc(String result) {

    }
}
