/*
 * Presenter for the stock warning setting. It loads the current stock number and saves a new one
 * through StockWarnModel, calling netStart with the caller's key before each request. Both replies
 * go to the view as raw JSON strings, without parsing, when a view exists and checkResult accepts
 * them.
 */
package com.daltetix.chadaoforandroid.presenter.main.stock;

import android.content.Context;

import com.daltetix.chadaoforandroid.callback.IStockWarnCallback;
import com.daltetix.chadaoforandroid.model.main.stock.StockWarnModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.main.stock.IStockWarnView;

public class StockWarnPresenter extends BasePresenter<IStockWarnView, StockWarnModel> implements IStockWarnCallback {

    public StockWarnPresenter(Context context, IStockWarnView view, StockWarnModel model) {
        super(context, view, model);
    }

    public void sendNetGetStockNum(String key) {
        netStart(key);
        if (model != null) {
            model.sendNetGetStockNum(key, this);
        }
    }

    @Override
    public void onStockNumSuc(String json) {
        if (view != null && checkResult(json)) {
            view.onStockNumSuccess(json);
        }
    }

    @Override
    public void onSaveStockNumSuc(String json) {
        if (view != null && checkResult(json)) {
            view.onSaveStockNumSuccess(json);
        }
    }

    public void sendNetSaveStockNum(String key, String num) {
        netStart(key);
        if (model != null) {
            // num is sent to the model as given, as a string.
            model.sendNetSaveStockNum(key, num, this);
        }
    }
}
