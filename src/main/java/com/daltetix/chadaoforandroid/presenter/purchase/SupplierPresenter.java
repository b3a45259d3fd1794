/*
 * Lists suppliers and sends focus or cancel-focus requests for one of them. sendNetSupplier sends
 * keyword, order, key and curPage to the model. sendNetFocusStore and sendNetCancelFocusStore use
 * the model's supplier focus calls. Each reply comes back through the matching callback and
 * reaches the view only when checkResultState accepts it.
 */
package com.daltetix.chadaoforandroid.presenter.purchase;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.SupplierDataBean;
import com.daltetix.chadaoforandroid.callback.ISupplierCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.purchase.SupplierModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.purchase.ISupplierView;

public class SupplierPresenter extends BasePresenter<ISupplierView, SupplierModel>
        implements ISupplierCallback {
    public SupplierPresenter(Context context, ISupplierView view, SupplierModel model) {
        super(context, view, model);
    }

    public void sendNetSupplier(String ext, String keyword, String order, String key, int curPage, boolean showProgress) {
        // Only the list request passes showProgress to netStart; the focus requests use the
        // one-argument netStart.
        netStart(ext, showProgress);
        if (model != null) {
            model.sendNetGetSupplierInfo(ext, keyword, order, key, curPage, this);
        }
    }

    @Override
    public void onSupplierSuc(String json) {
        if (checkResultState(json)) {
            // The whole parsed SupplierDataBean goes to the view, not just its datas field.
            view.onSupplierSuccess(JsonParseHelper.fromJsonObject(json, SupplierDataBean.class));
        }
    }

    @Override
    public void onFocusSuc(String json) {
        if (checkResultState(json)) {
            // Focus and cancel-focus results are passed on as unparsed JSON.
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
     * This calls the model's sendNetFocusSupplier, the same-named model method that
     * SupplierDetailPresenter uses. The reply lands in onFocusSuc.
     */
    public void sendNetFocusStore(String ext, String id) {
        netStart(ext);
        if (model != null) {
            model.sendNetFocusSupplier(ext, id, this);
        }
    }

    public void sendNetCancelFocusStore(String ext, String id) {
        netStart(ext);
        if (model != null) {
            model.sendNetCancelFocusSupplier(ext, id, this);
        }
    }
}
