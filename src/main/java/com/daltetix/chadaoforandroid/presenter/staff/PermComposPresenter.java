/*
 * Loads and saves a shop's staff permission composition, carried as a string. Each request calls
 * netStart and then PermComposModel with this presenter as the callback. Each reply reaches the
 * view unparsed, once checkResultState accepts it.
 */
package com.daltetix.chadaoforandroid.presenter.staff;

import android.content.Context;

import com.daltetix.chadaoforandroid.callback.IPermComposCallback;
import com.daltetix.chadaoforandroid.model.staff.PermComposModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.staff.IPermComposView;

public class PermComposPresenter extends BasePresenter<IPermComposView,PermComposModel> implements IPermComposCallback {
    public PermComposPresenter(Context context, IPermComposView view, PermComposModel model) {
        super(context, view, model);
    }

    public void sendNetComposeInfo(String shop_id) {
        netStart(shop_id);
        if (model!=null){
            model.sendNetStaffComposeInfo(shop_id,this);
        }
    }

    @Override
    public void onComposeInfoSuc(String json) {
        if (checkResultState(json)){
            view.onComposeInfoSuccess(json);
        }
    }

    /**
     * composeInfo is forwarded unchanged, so building its content is up to the caller.
     */
    public void sendNetSaveInfo(String shop_id, String composeInfo) {
        netStart(shop_id);
        if (model!=null){
            model.sendNetSaveStaffComposeInfo(shop_id,composeInfo,this);
        }
    }

    @Override
    public void onSaveComposeInfoSuc(String json) {
        if (checkResultState(json)){
            view.onSaveComposeInfoSuccess(json);
        }
    }
}
