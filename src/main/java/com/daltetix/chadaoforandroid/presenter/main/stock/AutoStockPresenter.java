/*
 * Reads and saves a member's auto-stock state. sendNetAutoState pairs with onAutoStockStateSuc,
 * and sendNetSaveAutoState pairs with onSaveAutoStateSuc. Each request calls netStart with the
 * member number and then the model. Each callback passes the raw JSON to the view only if the view
 * exists and checkResult accepts it.
 */
package com.daltetix.chadaoforandroid.presenter.main.stock;

import android.content.Context;

import com.daltetix.chadaoforandroid.callback.IAutoStockCallback;
import com.daltetix.chadaoforandroid.model.main.stock.AutoStockModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.main.stock.IAutoStockView;

public class AutoStockPresenter extends BasePresenter<IAutoStockView, AutoStockModel> implements IAutoStockCallback {
    public AutoStockPresenter(Context context, IAutoStockView view, AutoStockModel model) {
        super(context, view, model);
    }

    public void sendNetAutoState(String memberNo) {
        netStart(memberNo);
        if (model != null) {
            model.sendNetAutoStockState(memberNo, this);
        }
    }

    @Override
    public void onAutoStockStateSuc(String json) {
        if (view != null && checkResult(json)) {
            view.onAutoStockStateSuccess(json);
        }
    }

    @Override
    public void onSaveAutoStateSuc(String json) {
        if (view != null && checkResult(json)) {
            view.onSaveAutoStateSuccess(json);
        }
    }

    /**
     * value is sent as a string, exactly as given.
     */
    public void sendNetSaveAutoState(String memberNo, String value) {
        netStart(memberNo);
        if (model != null) {
            model.sendNetSaveAutoState(memberNo, value, this);
        }
    }
}
