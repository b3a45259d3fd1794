/*
 * Sends a name, phone and shop id through CreateCompanyModel and hands the raw reply string to the
 * view's onSuccess once checkResult accepts it.
 */
package com.daltetix.chadaoforandroid.presenter.company;

import android.content.Context;

import com.daltetix.chadaoforandroid.callback.ICreateCompanyCallback;
import com.daltetix.chadaoforandroid.model.company.CreateCompanyModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.company.ICreateCompanyView;

/**
 * 添加员工
 */
public class CreateCompanyPresenter extends BasePresenter<ICreateCompanyView, CreateCompanyModel> implements ICreateCompanyCallback {

    public CreateCompanyPresenter(Context context, ICreateCompanyView view, CreateCompanyModel model) {
        super(context, view, model);
    }

    public void sendNet(String token, String name, String phone, String shopId) {
        netStart(token);
        // model is called here with no null check, so it must be non-null whenever sendNet runs.
        model.sendNetCreateCompany(token, name, phone, shopId, this);
    }

    //添加员工成功
    @Override
    public void onSuccess(String result) {
        if (view!= null && checkResult(result)) {
            view.onSuccess(result);
        }
    }
}
