/*
 * Fetches a supplier's goods one page at a time. sendNetGetGoodList passes store_id, gc_id, key,
 * order, keyword and curPage unchanged to the model, with this presenter as the callback.
 * onGoodSuc parses the reply as PurchaseClassGoodBean for the view.
 */
package com.daltetix.chadaoforandroid.presenter.purchase;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.PurchaseClassGoodBean;
import com.daltetix.chadaoforandroid.callback.ISupplierGoodListCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.purchase.SupplierGoodListModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.purchase.ISupplierGoodListView;

public class SupplierGoodListPresenter extends BasePresenter<ISupplierGoodListView, SupplierGoodListModel>
        implements ISupplierGoodListCallback {
    public SupplierGoodListPresenter(Context context, ISupplierGoodListView view, SupplierGoodListModel model) {
        super(context, view, model);
    }

    public void sendNetGetGoodList(String ext, String store_id, String gc_id, String key, String order, String keyword, int curPage, boolean showProgress) {
        // netStart receives showProgress. With a null model the request is skipped and onGoodSuc
        // is not reached.
        netStart(ext, showProgress);
        if (model != null) {
            model.sendNetGetGoodList(ext, store_id, gc_id, key, order, keyword, curPage, this);
        }
    }

    @Override
    public void onGoodSuc(String json) {
        if (checkResultState(json)) {
            // Presenters such as PurchaseMsgPresenter hand the view only the datas field. Here the
            // whole parsed object goes to the view, so its top-level fields stay available too.
            view.onGoodSuccess(JsonParseHelper.fromJsonObject(json, PurchaseClassGoodBean.class));
        }
    }
}
