/*
 * Presenter for a stock order's detail. sendNetStockOrder calls netStart and asks
 * StockOrderDetailModel for the order with the given sn, and onStockDetailSuc hands the parsed
 * result to the view.
 */
package com.daltetix.chadaoforandroid.presenter.main.stock;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.StockSnDetailBean;
import com.daltetix.chadaoforandroid.callback.IStockOrderDetailCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.main.stock.StockOrderDetailModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.main.stock.IStockOrderDetailView;

public class StockOrderDetailPresenter extends BasePresenter<IStockOrderDetailView, StockOrderDetailModel> implements IStockOrderDetailCallback {

    public StockOrderDetailPresenter(Context context, IStockOrderDetailView view, StockOrderDetailModel model) {
        super(context, view, model);
    }

    public void sendNetStockOrder(String key, String sn) {
        netStart(key);
        if (model != null) {
            model.sendNetStockOrderDetail(key, sn, this);
        }
    }

    @Override
    public void onStockDetailSuc(String json) {
        // With no view attached, the reply is neither checked nor parsed. Otherwise only the datas
        // part of the parsed StockSnDetailBean is passed on, and only when checkResult accepts the
        // JSON.
        if (view != null && checkResult(json)) {
            StockSnDetailBean datas = JsonParseHelper.fromJsonObject(json, StockSnDetailBean.class).datas;
            view.onStockDetailSuccess(datas);
        }
    }

}
