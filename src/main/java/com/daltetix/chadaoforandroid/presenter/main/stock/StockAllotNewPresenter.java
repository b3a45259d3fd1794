/*
 * Loads the store list for a new allot and submits the new allot. sendNetStores leads to
 * onStoresSuc, which parses the JSON as an array of StoreAllBean and passes its datas to the view.
 * sendNetNewStockAllot leads to onNewAllotSuc, which passes the raw JSON. Each request calls
 * netStart with the member number and then the model, with this presenter as the callback.
 */
package com.daltetix.chadaoforandroid.presenter.main.stock;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.StoreAllBean;
import com.daltetix.chadaoforandroid.callback.IStockAllotNewCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.main.stock.StockAllotNewModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.main.stock.IStockAllotNewView;

public class StockAllotNewPresenter extends BasePresenter<IStockAllotNewView, StockAllotNewModel> implements IStockAllotNewCallback {

    public StockAllotNewPresenter(Context context, IStockAllotNewView view, StockAllotNewModel model) {
        super(context, view, model);
    }

    public void sendNetStores(String memberNo) {
        netStart(memberNo);
        if (model != null) {
            model.sendNetStockStore(memberNo, this);
        }
    }

    @Override
    public void onNewAllotSuc(String json) {
        // The view receives the raw JSON only when checkResultState accepts it.
        if (checkResultState(json)) {
            view.onNewAllotSuccess(json);
        }
    }

    @Override
    public void onStoresSuc(String json) {
        // Like the other callbacks, this one runs the result check before parsing the JSON as an
        // array. A failed response is not parsed.
        if (checkResultState(json) && view != null) {
            view.onStoresSuccess(JsonParseHelper.<StoreAllBean>fromJsonArray(json, StoreAllBean.class).datas);
        }
    }

    public void sendNetNewStockAllot(String memberNo, String stockType, String frontStore,
                                     String reason, String remary, String goodJson) {
        netStart(memberNo);
        if (model != null) {
            // goodJson and the other fields are forwarded in the order the parameters arrive.
            model.sendNetNewAllot(memberNo, stockType, frontStore, reason, remary, goodJson, this);
        }
    }
}
