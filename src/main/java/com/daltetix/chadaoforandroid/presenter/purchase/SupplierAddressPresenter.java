/*
 * Loads a supplier's address list. sendNet asks the model for address info with this presenter as
 * the callback. onAddressInfoSuc parses the reply as SupplierAddressBean and passes only its
 * addres_list to the view.
 */
package com.daltetix.chadaoforandroid.presenter.purchase;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.SupplierAddressBean;
import com.daltetix.chadaoforandroid.callback.ISupplierAddressCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.purchase.SupplierAddressModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.purchase.ISupplierAddressView;

public class SupplierAddressPresenter extends BasePresenter<ISupplierAddressView, SupplierAddressModel>
        implements ISupplierAddressCallback {
    public SupplierAddressPresenter(Context context, ISupplierAddressView view, SupplierAddressModel model) {
        super(context, view, model);
    }

    /**
     * netStart is called first. With a null model nothing is requested, and onAddressInfoSuc never
     * fires for this call.
     */
    public void sendNet(String ext) {
        netStart(ext);
        if (model != null) {
            model.sendNetGetSupplierAddressInfo(ext, this);
        }
    }

    @Override
    public void onAddressInfoSuc(String json) {
        // A reply rejected by checkResultState is dropped here without notifying the view.
        if (checkResultState(json)) {
            view.onAddressInfoSuccess(((SupplierAddressBean) JsonParseHelper.fromJsonObject(json,
                    SupplierAddressBean.class).datas).addres_list);
        }
    }
}
