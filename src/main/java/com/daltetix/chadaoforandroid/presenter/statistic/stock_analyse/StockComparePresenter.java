/*
 * Presenter that requests goods comparison data page by page through its model and delivers parsed
 * results to the view. sendNet calls netStart, then, if a model is set, asks it for goods matching
 * the name on the given page, with this presenter as the callback for onGoodsSuc.
 */
package com.daltetix.chadaoforandroid.presenter.statistic.stock_analyse;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.GoodAnalyseResultBean;
import com.daltetix.chadaoforandroid.callback.IStockCompareCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.statistic.stock_analyse.StockCompareModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.statistic.stock_analyse.IStockCompareView;

public class StockComparePresenter extends BasePresenter<IStockCompareView, StockCompareModel> implements IStockCompareCallback {

    public StockComparePresenter(Context context, IStockCompareView view, StockCompareModel model) {
        super(context, view, model);
    }

    public void sendNet(String storesId, String goodsName, int nextPage) {
        netStart(storesId);

        if (model != null) {
            model.sendNetRankGoods(storesId, goodsName, nextPage, this);
        }
    }

    @Override
    public void onGoodsSuc(String data) {
        if (checkResultState(data)) {
            // Replies accepted by checkResultState are parsed as one GoodAnalyseResultBean object
            // before reaching the view.
            view.onGoodsSuccess(JsonParseHelper.fromJsonObject(data, GoodAnalyseResultBean.class));
        }
    }
}
