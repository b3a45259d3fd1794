/*
 * Presenter for a stock analysis screen that requests page info and store lists through its model
 * and hands successful page-info replies to the view. Each request method calls netStart first and
 * skips the request when no model is set, passing this presenter as the callback.
 */
package com.daltetix.chadaoforandroid.presenter.statistic.stock_analyse;

import android.content.Context;

import com.daltetix.chadaoforandroid.callback.IStockAnalyseCallback;
import com.daltetix.chadaoforandroid.model.statistic.stock_analyse.StockAnalyseModel;
import com.daltetix.chadaoforandroid.presenter.stores.BaseStoresPresenter;
import com.daltetix.chadaoforandroid.view.statistic.stock_analyse.IStockAnalyseView;

public class StockAnalysePresenter extends BaseStoresPresenter<IStockAnalyseView, StockAnalyseModel> implements IStockAnalyseCallback {

    public StockAnalysePresenter(Context context, IStockAnalyseView view, StockAnalyseModel model) {
        super(context, view, model);
    }

    public void sendNetStock(String storeId, String name) {
        netStart(storeId);

        if (model != null) {
            model.sendNetStockPageInfo(storeId, name, this);
        }
    }

    @Override
    public void onStockPageInfoSuc(String data) {
        if (checkResultState(data)) {
            // The reply goes to the view as the raw string, so parsing is left to the view.
            view.onStockPageInfoSuccess(data);
        }
    }

    public void sendNetStores(String storesId) {
        netStart(storesId);

        if (model != null) {
            model.sendNetStores(storesId, this);
        }
    }
}
