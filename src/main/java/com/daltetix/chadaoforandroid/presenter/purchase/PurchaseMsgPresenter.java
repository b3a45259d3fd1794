/*
 * Fetches purchase message info over the network and shows it in the view. sendNet hands the
 * request to the model with this presenter as the callback, and the model later calls onMsgSuc
 * with the raw JSON reply.
 */
package com.daltetix.chadaoforandroid.presenter.purchase;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.PurchaseMsgBean;
import com.daltetix.chadaoforandroid.callback.IPurchaseMsgCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.purchase.PurchaseMsgModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.purchase.IPurchaseMsgView;

public class PurchaseMsgPresenter extends BasePresenter<IPurchaseMsgView, PurchaseMsgModel>
        implements IPurchaseMsgCallback {
    public PurchaseMsgPresenter(Context context, IPurchaseMsgView view, PurchaseMsgModel model) {
        super(context, view, model);
    }

    /**
     * netStart runs before the model is asked. When no model was supplied the request is skipped,
     * so onMsgSuc never fires for this call.
     */
    public void sendNet(String ext) {
        netStart(ext);
        if (model != null) {
            model.sendNetGetMsgInfo(ext, this);
        }
    }

    @Override
    public void onMsgSuc(String json) {
        // Only JSON accepted by checkResultState reaches the view. The datas field is cast to
        // PurchaseMsgBean, so the reply must parse to that type or the cast throws.
        if (checkResultState(json)) {
            view.onMsgSuccess((PurchaseMsgBean) JsonParseHelper.fromJsonObject(json, PurchaseMsgBean.class).datas);
        }
    }
}
