/*
 * Bridges a supplier new-goods screen and its model. sendNetGetNewGood calls netStart with the
 * tag, then asks the model for one page of goods, passing itself as the callback. When the model
 * reports back, onNewGoodsSuc checks the result state of the JSON and hands the parsed
 * SupplierNewGoodBean to the view.
 */
package com.daltetix.chadaoforandroid.presenter.frag.supplier;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.SupplierNewGoodBean;
import com.daltetix.chadaoforandroid.callback.ISupplierNewCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.frag.supplier.SupplierNewModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.frag.supplier.ISupplierNewView;

public class SupplierNewPresenter extends
        BasePresenter<ISupplierNewView, SupplierNewModel> implements ISupplierNewCallback {


    public SupplierNewPresenter(Context context,
            ISupplierNewView iView,
            SupplierNewModel iModel) {
        super(context, iView, iModel);
    }

    public void sendNetGetNewGood(String tag, String ken, int pager){
        // The second netStart argument is fixed at false here, whereas the trends presenter lets
        // its caller choose it.
        netStart(tag, false);
        if (model != null){
            model.sendNetGetGoodList(tag, ken, pager, this);
        }
    }

    @Override
    public void onNewGoodsSuc(String json) {
        // Parsing runs only after checkResultState accepts the JSON, so a rejected response never
        // reaches fromJsonObject or the view.
        if (checkResultState(json)){
            view.onNewGoodsSuccess(JsonParseHelper.fromJsonObject(json, SupplierNewGoodBean.class));
        }
    }
}
