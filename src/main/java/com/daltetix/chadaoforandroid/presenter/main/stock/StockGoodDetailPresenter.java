/*
 * Presenter for one stock good's detail. sendNetGoodInfo calls netStart and asks
 * StockGoodDetailModel for the good by its id. onGoodInfoSuc parses the reply into StockGoodObj
 * and passes only datas.goods_info to the view.
 */
package com.daltetix.chadaoforandroid.presenter.main.stock;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.StockGoodObj;
import com.daltetix.chadaoforandroid.callback.IStockGoodDetailCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.main.stock.StockGoodDetailModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.main.stock.IStockGoodDetailView;

public class StockGoodDetailPresenter extends BasePresenter<IStockGoodDetailView, StockGoodDetailModel> implements IStockGoodDetailCallback {

    public StockGoodDetailPresenter(Context context, IStockGoodDetailView view, StockGoodDetailModel model) {
        super(context, view, model);
    }

    public void sendNetGoodInfo(String key, String goodId) {
        netStart(key);
        if (model != null) {
            model.sendNetStockGoodInfo(key, goodId, this);
        }
    }

    @Override
    public void onGoodInfoSuc(String json) {
        // The view check comes first, so checkResult is not evaluated at all when no view is
        // attached. This presenter uses checkResult rather than checkResultState.
        if (view != null && checkResult(json)) {
            view.onGoodInfoSuccess(JsonParseHelper.fromJsonObject(json, StockGoodObj.class).datas.goods_info);
        }
    }
}
