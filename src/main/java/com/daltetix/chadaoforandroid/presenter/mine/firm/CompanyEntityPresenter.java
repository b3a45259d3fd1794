/*
 * Runs three model requests for the company entity screen: fetching the entity's data, uploading
 * pictures as multipart parts, and submitting the entity with a string of picture ids. Every
 * sendNet method calls netStart with the token first and then the matching model method, passing
 * this presenter as the ICompanyEntityCallback. The three callbacks share one pattern: the raw
 * result goes to the matching view method only when checkResultState accepts it, and nothing is
 * parsed here.
 */
package com.daltetix.chadaoforandroid.presenter.mine.firm;

import android.content.Context;

import com.daltetix.chadaoforandroid.callback.ICompanyEntityCallback;
import com.daltetix.chadaoforandroid.model.mine.firm.CompanyEntityModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.company.firm.ICompanyEntityView;

import java.util.List;

import okhttp3.MultipartBody;

/**
 * description: 企业实体详情页Presenter实现类
 */
public class CompanyEntityPresenter extends BasePresenter<ICompanyEntityView, CompanyEntityModel> implements ICompanyEntityCallback {
    public CompanyEntityPresenter(Context mContext, ICompanyEntityView view, CompanyEntityModel model) {
        super(mContext, view, model);
    }

    /**
     * Despite the method name, the request goes through model.sendNetEntityPic with only the
     * token.
     */
    public void sendNetGetUploadPic(String token) {
        netStart(token);
        if (model != null) {
            model.sendNetEntityPic(token, this);
        }
    }

    @Override
    public void onFirmEntitySuc(String result) {
        if (checkResultState(result)) {
            view.onFirmEntitySuccess(result);
        }
    }

    @Override
    public void onUploadPicSuc(String result) {
        if (checkResultState(result)) {
            view.onUploadPicSuccess(result);
        }
    }

    @Override
    public void onSubmitEntitySuc(String result) {
        if (checkResultState(result)) {
            view.onSubmitEntitySuccess(result);
        }
    }

    /**
     * The part list goes to the model as the caller built it; this method neither reads nor
     * changes it.
     */
    public void sendNetUploadPic(String token, List<MultipartBody.Part> parts) {
        netStart(token);
        if (model != null) {
            model.sendNetUploadEntityPic(token, parts, this);
        }
    }

    /**
     * pic_ids is a single string, so combining several picture ids into it is up to the caller;
     * param and pic_ids keep their order.
     */
    public void sendNetSubmitEntity(String token, String param, String pic_ids) {
        netStart(token);
        if (model != null) {
            model.sendNetSubmitEntityInfo(token, param, pic_ids, this);
        }
    }
}
