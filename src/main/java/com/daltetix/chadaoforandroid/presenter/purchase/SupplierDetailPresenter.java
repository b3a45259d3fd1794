/*
 * Drives a supplier detail screen through three requests keyed by the supplier id: detail, focus
 * and cancel focus. Each sendNet method calls netStart(ext), then passes the request to the model
 * with this presenter as the callback. The model answers through the matching on...Suc method,
 * which forwards to the view only when checkResultState accepts the JSON.
 */
package com.daltetix.chadaoforandroid.presenter.purchase;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.SupplierDetailBean;
import com.daltetix.chadaoforandroid.callback.ISupplierDetailCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.purchase.SupplierDetailModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.purchase.ISupplierDetailView;

public class SupplierDetailPresenter extends BasePresenter<ISupplierDetailView, SupplierDetailModel>
        implements ISupplierDetailCallback {
    public SupplierDetailPresenter(Context context, ISupplierDetailView view, SupplierDetailModel model) {
        super(context, view, model);
    }

    public void sendNetGetSupplierDetail(String ext, String id) {
        netStart(ext);
        if (model != null) {
            model.sendNetGetSupplierDetailInfo(ext, id, this);
        }
    }

    @Override
    public void onSupplierInfoSuc(String json) {
        if (checkResultState(json)) {
            // The detail reply's datas is cast to SupplierDetailBean before it reaches the view.
            view.onSupplierInfoSuccess((SupplierDetailBean) JsonParseHelper.fromJsonObject(json, SupplierDetailBean.class).datas);
        }
    }

    @Override
    public void onFocusSuc(String json) {
        if (checkResultState(json)) {
            // Focus replies go to the view as the raw JSON string, unparsed, so reading them is
            // left to the view.
            view.onFocusSuccess(json);
        }
    }

    @Override
    public void onCancelFocusSuc(String json) {
        if (checkResultState(json)) {
            view.onCancelFocusSuccess(json);
        }
    }

    /**
     * The id picks the supplier to focus; the reply arrives at onFocusSuc.
     */
    public void sendNetFocusSupplier(String ext, String id) {
        netStart(ext);
        if (model != null) {
            model.sendNetFocusSupplier(ext, id, this);
        }
    }

    /**
     * Mirrors sendNetFocusSupplier; its reply arrives at onCancelFocusSuc instead.
     */
    public void sendNetCancelFocusSupplier(String ext, String id) {
        netStart(ext);
        if (model != null) {
            model.sendNetCancelFocusSupplier(ext, id, this);
        }
    }
}
