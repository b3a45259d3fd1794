/*
 * Fetches a store's daily information for a given date and forwards the raw JSON to the view.
 * sendNet calls netStart with the token and then the model, which replies through onStoreInfoSuc.
 */
package com.daltetix.chadaoforandroid.presenter.main.msg;

import android.content.Context;

import com.daltetix.chadaoforandroid.callback.IStoreDailyCallback;
import com.daltetix.chadaoforandroid.model.main.msg.StoreDailyModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.main.msg.IStoreDailyView;

public class StoreDailyPresenter extends BasePresenter<IStoreDailyView, StoreDailyModel> implements IStoreDailyCallback {

    public StoreDailyPresenter(Context context, IStoreDailyView view, StoreDailyModel model) {
        super(context, view, model);
    }

    public void sendNet(String token, String storeId, String date) {
        netStart(token);
        if (model != null) {
            model.sendNetStoreInfo(token, storeId, date, this);
        }
    }

    @Override
    public void onStoreInfoSuc(String json) {
        // No parsing happens here, and the view receives the JSON string just as the model passed
        // it.
        if (view != null && checkResult(json)) {
            view.onStoreInfoSuccess(json);
        }
    }
}
