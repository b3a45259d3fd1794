/*
 * Fetches category data through PurchaseGoodClassModel for a given state, passing itself as the
 * model's callback so that onPageInfoSuc receives the reply. Once checkResultState accepts the
 * result, the reply is parsed as ClassifyBean and only its datas part is handed to the view.
 */
package com.daltetix.chadaoforandroid.presenter.frag.purchase;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.ClassifyBean;
import com.daltetix.chadaoforandroid.callback.IPurchaseGoodClassCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.frag.purchase.PurchaseGoodClassModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.frag.purchase.IPurchaseGoodClassView;

public class PurchaseGoodClassPresenter extends BasePresenter<IPurchaseGoodClassView, PurchaseGoodClassModel>
            implements IPurchaseGoodClassCallback {
    public PurchaseGoodClassPresenter(Context context, IPurchaseGoodClassView view, PurchaseGoodClassModel model) {
        super(context, view, model);
    }

    /**
     * state goes only to the model, while path is both the netStart tag and the model's first
     * argument.
     */
    public void sendNet(String path, String state) {
        netStart(path);
        if (model != null) {
            model.sendNetGetClassInfo(path, state, this);
        }
    }

    @Override
    public void onPageInfoSuc(String result) {
        if (checkResultState(result)) {
            view.onPageInfoSuccess(JsonParseHelper.fromJsonObject(result, ClassifyBean.class).datas);
        }
    }
}
