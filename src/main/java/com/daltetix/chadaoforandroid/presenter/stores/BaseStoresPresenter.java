/*
 * Generic base for presenters whose view can show a shop list, adding a shared store-list handler
 * on top of BasePresenter.
 */
package com.daltetix.chadaoforandroid.presenter.stores;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.CompanyManagerObj;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.stores.StoresModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.stores.IStoresView;

public class BaseStoresPresenter<T extends IStoresView, U extends StoresModel> extends BasePresenter<T, U> {

    public BaseStoresPresenter(Context context, T view, U model) {
        super(context, view, model);
    }

    public void onStoresSuc(String data) {
        if (checkResultState(data)) {
            // Only datas.shop_list of the parsed CompanyManagerObj reaches the view, and only
            // after checkResultState accepts the reply.
            view.onStoresSuccess(JsonParseHelper.fromJsonObject(data, CompanyManagerObj.class).datas.shop_list);
        }
    }
}
