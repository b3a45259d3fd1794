/*
 * Loads a firm's stores and renames one. sendNetStores and sendNetChangeShopName each call
 * netStart and then pass the request to the model, with this presenter as the callback.
 * onStoresSuc parses the reply as a CompanyManagerObj and gives the view its datas field.
 * onChangeStoreNameSuc gives the view the raw reply string. Both callbacks act only when
 * checkResultState accepts the response.
 */
package com.daltetix.chadaoforandroid.presenter.mine.store;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.CompanyManagerObj;
import com.daltetix.chadaoforandroid.callback.IStoreManCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.mine.store.StoreManModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.mine.store.IStoreManView;

public class StoreManPresenter extends BasePresenter<IStoreManView, StoreManModel>
        implements IStoreManCallback {
    public StoreManPresenter(Context context, IStoreManView iView, StoreManModel model) {
        super(context, iView, model);
    }

    /**
     * 获取店铺列表
     */
    public void sendNetStores(String firmId) {
        netStart(firmId);
        if (model != null) {
            model.sendNetStores(firmId, this);
        }
    }

    @Override
    public void onStoresSuc(String ob) {
        if (checkResultState(ob)) {
            // Parsing happens only after the check passes, so a rejected reply is never parsed.
            view.onStoresSuccess(JsonParseHelper.fromJsonObject(ob, CompanyManagerObj.class).datas);
        }
    }


    /**
     * 更改店铺名称
     */
    public void sendNetChangeShopName(String firmId, String name, String storeId) {
        netStart(firmId);
        if (model != null) {
            // The new name and storeId are forwarded unchanged; nothing here checks for an empty
            // or null name.
            model.sendNetChangeShopName(firmId, name, storeId, this);
        }
    }

    @Override
    public void onChangeStoreNameSuc(String ob) {
        if (checkResultState(ob)) {
            view.onChangeStoreNameSuccess(ob);
        }
    }
}
