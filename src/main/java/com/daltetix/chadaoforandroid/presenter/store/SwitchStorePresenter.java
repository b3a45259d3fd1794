/*
 * Presenter for listing a member's stores, switching the active store and saving a default store.
 * Each request method calls netStart and then, if a model is set, sends the request with this
 * presenter as the callback. Every callback returns early when no view is attached or checkResult
 * rejects the reply.
 */
package com.daltetix.chadaoforandroid.presenter.store;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.CompanyList;
import com.daltetix.chadaoforandroid.callback.ISwitchStoreCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.store.SwitchStoreModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.store.ISwitchStoreView;

import java.util.List;

public class SwitchStorePresenter extends BasePresenter<ISwitchStoreView, SwitchStoreModel> implements ISwitchStoreCallback {
    public SwitchStorePresenter(Context context, ISwitchStoreView view, SwitchStoreModel model) {
        super(context, view, model);
    }

    public void sendNetStoreList(String memberId) {
        netStart(memberId);
        if (model != null) {
            model.sendNetStoreList(memberId, this);
        }
    }

    public void storeStoreNet(String storeId, String memberId) {
        // netStart receives the store id here, while the other two request methods pass the member
        // id.
        netStart(storeId);
        if (model != null) {
            model.sendNetSwitchStore(storeId, memberId, this);
        }
    }

    /**
     * Argument order is memberId then storeId, the reverse of storeStoreNet, so callers must not
     * swap them.
     */
    public void storeDefaultStoreNet(String memberId, String storeId) {
        netStart(memberId);
        if (model != null) {
            model.sendNetSwitchDefaultStore(memberId, storeId, this);
        }
    }

    @Override
    public void storeListSuccess(String info) {
        if (null != view) {
            if (!checkResult(info)) {
                return;
            }
            // The reply is parsed as a CommonResponse whose datas is a list of CompanyList, and
            // that list is what the view receives.
            CommonResponse<List<CompanyList>> companyList = JsonParseHelper.fromJsonArray(info, CompanyList.class);
            view.storeList(companyList.datas);
        }
    }

    @Override
    public void switchStoreSuccess(String info) {
        if (null != view) {
            if (!checkResult(info)) {
                return;
            }
            // Switch and default-store replies are handed to the view as raw strings.
            view.switchStore(info);
        }
    }

    @Override
    public void saveDefaultStoreSuccess(String info) {
        if (null != view) {
            if (!checkResult(info)) {
                return;
            }
            view.saveDefaultStore(info);
        }
    }
}
