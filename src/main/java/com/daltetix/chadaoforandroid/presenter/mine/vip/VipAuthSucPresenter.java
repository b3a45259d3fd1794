/*
 * Fetches the result shown after a firm becomes a VIP. sendNetVipAuthSuc calls netStart and then
 * the model's request, with this presenter as the callback. onVipAuthInfoSuc checks the reply with
 * checkResultState; if it is accepted, the reply is parsed into a VipAuthSucBean and only
 * datas.info goes to the view.
 */
package com.daltetix.chadaoforandroid.presenter.mine.vip;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.VipAuthSucBean;
import com.daltetix.chadaoforandroid.callback.IVipAuthSucCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.mine.vip.VipAuthSucModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.mine.vip.IVipAuthSucView;

public class VipAuthSucPresenter extends BasePresenter<IVipAuthSucView, VipAuthSucModel>
        implements IVipAuthSucCallback {
    public VipAuthSucPresenter(Context context, IVipAuthSucView iView, VipAuthSucModel model) {
        super(context, iView, model);
    }

    //获取成功认证成为vip的结果
    public void sendNetVipAuthSuc(String firmId) {
        netStart(firmId);
        if (model != null) {
            // If model is null, no request is sent, but netStart has already run.
            model.sendNetVipAuthSucInfo(firmId, this);
        }
    }

    @Override
    public void onVipAuthInfoSuc(String ob) {
        if (checkResultState(ob)) {
            view.onVipAuthInfoSuccess(JsonParseHelper.fromJsonObject(ob, VipAuthSucBean.class).datas.info);
        }
    }
}
