/*
 * Lists a shop's permission holders and deletes a child permission. sendNetPermInfo and
 * sendNetDelChildPerm each call netStart and then the model, with this presenter as the callback.
 * The model answers through onPermInfoSuc or onDelPermSuc. Both callbacks use checkResultState
 * rather than checkResult, and the view is called only when it accepts the JSON.
 */
package com.daltetix.chadaoforandroid.presenter.main.perm;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.PermManBean;
import com.daltetix.chadaoforandroid.callback.IPermManCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.main.perm.PermManModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.main.perm.IPermManView;

public class PermManPresenter extends BasePresenter<IPermManView, PermManModel> implements IPermManCallback {
    public PermManPresenter(Context context, IPermManView view, PermManModel model) {
        super(context, view, model);
    }

    public void sendNetPermInfo(String shopId) {
        netStart(shopId);
        if (model != null) {
            model.sendNetPermInfo(shopId, this);
        }
    }

    @Override
    public void onPermInfoSuc(String json) {
        if (checkResultState(json)) {
            // The response is parsed into PermManBean, and only datas.shoper_list is handed on.
            view.onPermInfoSuccess(JsonParseHelper.<PermManBean>fromJsonObject(json, PermManBean.class).datas.shoper_list);
        }
    }

    @Override
    public void onDelPermSuc(String json) {
        if (checkResultState(json)) {
            view.onDelPermSuccess(json);
        }
    }

    public void sendNetDelChildPerm(String memberId, String wechatRole_Id) {
        netStart(memberId);
        if (model != null) {
            model.sendNetDelPermInfo(memberId, wechatRole_Id, this);
        }
    }
}
