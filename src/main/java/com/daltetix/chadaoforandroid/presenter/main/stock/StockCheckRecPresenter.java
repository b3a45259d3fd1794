/*
 * Presenter for the stock check record list. sendNet calls netStart with the key, then asks
 * StockCheckRecModel for the given page with this presenter as the callback. The reply comes back
 * through onStockCheckRecSuc, which parses it into CheckStockRecordObj and hands it to the view
 * only when checkResultState accepts the JSON.
 */
package com.daltetix.chadaoforandroid.presenter.main.stock;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.CheckStockRecordObj;
import com.daltetix.chadaoforandroid.callback.IStockCheckRecCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.main.stock.StockCheckRecModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.main.stock.IStockCheckRecView;

public class StockCheckRecPresenter extends BasePresenter<IStockCheckRecView, StockCheckRecModel> implements IStockCheckRecCallback {

    public StockCheckRecPresenter(Context context, IStockCheckRecView view, StockCheckRecModel model) {
        super(context, view, model);
    }

    public void sendNet(String key, int page) {
        netStart(key);
        if (model != null) {
            model.sendNetStockCheckRec(key, page, this);
        }
    }

    @Override
    public void onStockCheckRecSuc(String json) {
        if (checkResultState(json)) {
            view.onStockCheckRecSuccess(JsonParseHelper.fromJsonObject(json, CheckStockRecordObj.class));
        }
    }
}
