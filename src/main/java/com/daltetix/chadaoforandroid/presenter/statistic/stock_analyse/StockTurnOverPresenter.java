/*
 * Presenter that fetches stock turnover figures for a store over a start-to-end time range and
 * passes them to the view. sendNet calls netStart and, if a model is set, sends the request with
 * this presenter as the callback for onGoodsSuc.
 */
package com.daltetix.chadaoforandroid.presenter.statistic.stock_analyse;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.StockSortBean;
import com.daltetix.chadaoforandroid.callback.IStockTurnOverCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.statistic.stock_analyse.StockTurnOverModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.statistic.stock_analyse.IStockTurnOverView;

public class StockTurnOverPresenter extends BasePresenter<IStockTurnOverView, StockTurnOverModel> implements IStockTurnOverCallback {
    public StockTurnOverPresenter(Context context, IStockTurnOverView view, StockTurnOverModel model) {
        super(context, view, model);
    }

    public void sendNet(String storesId, String startTime, String endTime) {
        netStart(storesId);

        if (model != null) {
            model.sendNetStockTurnOverGoods(storesId, startTime, endTime, this);
        }
    }

    @Override
    public void onGoodsSuc(String data) {
        if (checkResultState(data)) {
            // Only the datas field of the parsed StockSortBean reaches the view, not the whole
            // response.
            view.onGoodsSuccess(JsonParseHelper.fromJsonObject(data, StockSortBean.class).datas);
        }
    }
}
