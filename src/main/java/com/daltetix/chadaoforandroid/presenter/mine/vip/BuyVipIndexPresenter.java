/*
 * Fetches VIP grade information for a firm. sendNetVipInfo calls netStart and then the model's
 * store-VIP request, with this presenter as the callback. onVipSuc checks the reply with
 * checkResultState; when it is accepted, the reply is parsed as a VipAuthBean and only
 * datas.grade_list goes to the view.
 */
package com.daltetix.chadaoforandroid.presenter.mine.vip;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.VipAuthBean;
import com.daltetix.chadaoforandroid.callback.IBuyVipIndexCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.mine.vip.BuyVipIndexModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.mine.vip.IBuyVipIndexView;

public class BuyVipIndexPresenter extends BasePresenter<IBuyVipIndexView, BuyVipIndexModel>
        implements IBuyVipIndexCallback {
    public BuyVipIndexPresenter(Context context, IBuyVipIndexView iView, BuyVipIndexModel model) {
        super(context, iView, model);
    }

    /**
     * 获取vip页面的信息
     */
    public void sendNetVipInfo(String firmId) {
        netStart(firmId);
        if (model != null) {
            // The model's method name differs from this one; the reply comes back through
            // onVipSuc.
            model.sendNetStoreVipInfo(firmId, this);
        }
    }

    @Override
    public void onVipSuc(String ob) {
        if (checkResultState(ob)) {
            view.onVipSuccess(JsonParseHelper.fromJsonObject(ob, VipAuthBean.class).datas.grade_list);
        }
    }
}
