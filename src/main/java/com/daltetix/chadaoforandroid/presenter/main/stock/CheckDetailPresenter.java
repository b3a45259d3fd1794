/*
 * Loads a page of a stock record's details and hands the parsed StockRecordDetailObj to the view.
 * sendNet calls netStart with the member id and then the model, which answers through
 * onRecDetailSuc.
 */
package com.daltetix.chadaoforandroid.presenter.main.stock;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.StockRecordDetailObj;
import com.daltetix.chadaoforandroid.callback.ICheckDetailCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.main.stock.CheckDetailModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.main.stock.ICheckDetailView;

public class CheckDetailPresenter extends BasePresenter<ICheckDetailView, CheckDetailModel> implements ICheckDetailCallback {
    public CheckDetailPresenter(Context context, ICheckDetailView view, CheckDetailModel model) {
        super(context, view, model);
    }

    public void sendNet(String memberId, String orderId, int page) {
        netStart(memberId);
        if (model != null) {
            // The model takes page before orderId, the reverse of this method's parameter order,
            // so swapping them here would send the wrong values.
            model.sendNetStockRecDetail(memberId, page, orderId, this);
        }
    }

    @Override
    public void onRecDetailSuc(String json) {
        if (checkResultState(json)) {
            view.onRecDetailSuccess(JsonParseHelper.fromJsonObject(json, StockRecordDetailObj.class));
        }
    }
}
