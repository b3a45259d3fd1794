/*
 * Loads and saves company information. sendNetFirmInfo fetches it, and sendNetSaveFirmInfo sends
 * an edited record as a param string plus address, user name and mobile number. Both call netStart
 * with their key first, then the model with this presenter as callback. onFirmInfoSuc and
 * onSaveFirmInfoSuc give the raw result to the view only after checkResultState accepts it.
 */
package com.daltetix.chadaoforandroid.presenter.mine.firm;

import android.content.Context;

import com.daltetix.chadaoforandroid.callback.ICompanyInfoCallback;
import com.daltetix.chadaoforandroid.model.mine.firm.CompanyInfoModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.company.firm.ICompanyInfoView;

/**
 * description: 企业信息Presenter实现类
 */
public class CompanyInfoPresenter extends BasePresenter<ICompanyInfoView, CompanyInfoModel> implements ICompanyInfoCallback {
    public CompanyInfoPresenter(Context mContext, ICompanyInfoView view, CompanyInfoModel model) {
        super(mContext, view, model);
    }

    /**
     * All five strings reach the model unchanged and in the same order, followed by this presenter
     * as callback.
     */
    public void sendNetSaveFirmInfo(String token, String param, String address, String user_name, String mobile_number) {
        netStart(token);
        if (model != null) {
            model.sendNetSaveFirmInfo(token, param, address, user_name, mobile_number, this);
        }
    }

    public void sendNetFirmInfo(String key) {
        netStart(key);
        if (model != null) {
            model.sendNetFirmInfo(key, this);
        }
    }

    @Override
    public void onFirmInfoSuc(String result) {
        // The string is passed through unparsed, so the view receives exactly what the model
        // delivered.
        if (checkResultState(result)) {
            view.onFirmInfoSuccess(result);
        }
    }

    @Override
    public void onSaveFirmInfoSuc(String result) {
        if (checkResultState(result)) {
            view.onSaveFirmInfoSuccess(result);
        }
    }
}
