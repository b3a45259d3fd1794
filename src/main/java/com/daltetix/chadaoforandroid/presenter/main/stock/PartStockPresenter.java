/*
 * Requests stock figures filtered by stock type, out type, store and date range, and passes a
 * parsed StockPartBean to the view. sendNetPartStock calls netStart with the member number and
 * then the model, which replies through onPartStockSuc.
 */
package com.daltetix.chadaoforandroid.presenter.main.stock;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.StockPartBean;
import com.daltetix.chadaoforandroid.callback.IPartStockCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.main.stock.PartStockModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.main.stock.IPartStockView;

public class PartStockPresenter extends BasePresenter<IPartStockView, PartStockModel> implements IPartStockCallback {
    public PartStockPresenter(Context context, IPartStockView view, PartStockModel model) {
        super(context, view, model);
    }

    public void sendNetPartStock(String memberNo, String stockType, String outType, String storeId, String startDate, String endDate) {
        netStart(memberNo);
        if (model != null) {
            model.sendNetPartStock(memberNo, stockType, outType, storeId, startDate, endDate, this);
        }
    }

    @Override
    public void onPartStockSuc(String json) {
        // The view is updated only while it is set and checkResult accepts the JSON, and the whole
        // bean is passed.
        if (view != null && checkResult(json)) {
            view.onPartStockSuccess(JsonParseHelper.fromJsonObject(json, StockPartBean.class));
        }
    }
}
