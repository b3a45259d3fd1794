/*
 * Requests one page of a member's stored-value records and hands the view a parsed
 * BalanceRecordBean. sendNet calls netStart with the token and then the model, and the model
 * answers through onStoreValueInfoSuc.
 */
package com.daltetix.chadaoforandroid.presenter.main.member;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.BalanceRecordBean;
import com.daltetix.chadaoforandroid.callback.IStoreValueCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.main.member.StoreValueModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.main.member.IStoreValueView;

public class StoreValuePresenter extends BasePresenter<IStoreValueView, StoreValueModel> implements IStoreValueCallback {
    public StoreValuePresenter(Context context, IStoreValueView view, StoreValueModel model) {
        super(context, view, model);
    }

    /**
     * page is passed through unchanged, so the caller chooses which page to load.
     */
    public void sendNet(String token, String memberNo, int page) {
        netStart(token);
        if (model != null) {
            model.sendNetStoreValueRecord(token, memberNo, page, this);
        }
    }


    @Override
    public void onStoreValueInfoSuc(String json) {
        if (view != null && checkResult(json)) {
            // The whole parsed bean is passed, not just its datas field.
            view.onStoreValueInfoSuccess(JsonParseHelper.fromJsonObject(json, BalanceRecordBean.class));
        }
    }
}
