/*
 * Fetches the company's staff list. sendNet calls netStart and then model.sendNetCompanyInfo, with
 * this presenter as callback. Unlike the other presenters shown, onCompanyManSuc parses the result
 * itself: once checkResultState accepts it, the result is turned into a CompanyManagerObj and only
 * its datas field reaches the view.
 */
package com.daltetix.chadaoforandroid.presenter.mine.firm;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.CompanyManagerObj;
import com.daltetix.chadaoforandroid.callback.ICompanyManCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.mine.firm.CompanyManModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.company.firm.ICompanyManView;

/**
 * description: 组织人员Presenter实现类
 */
public class CompanyManPresenter extends BasePresenter<ICompanyManView, CompanyManModel> implements ICompanyManCallback {
    public CompanyManPresenter(Context mContext, ICompanyManView view, CompanyManModel model) {
        super(mContext, view, model);
    }

    public void sendNet(String key) {
        netStart(key);
        if (model != null) {
            model.sendNetCompanyInfo(key, this);
        }
    }

    @Override
    public void onCompanyManSuc(String result) {
        if (checkResultState(result)) {
            // Parsing happens only after checkResultState passes, so rejected results are never
            // parsed. The view gets datas, not the whole CompanyManagerObj.
            view.onCompanyManSuccess(JsonParseHelper.fromJsonObject(result, CompanyManagerObj.class).datas);
        }
    }
}
