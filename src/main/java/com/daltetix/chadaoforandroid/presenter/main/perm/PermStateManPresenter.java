/*
 * Reads the permission details of one role in a shop and saves a staff member's limit.
 * sendNetPermInfo leads to onPermInfoSuc, and sendNetSaveStaffLimit leads to onChangePermSuc. Each
 * goes through netStart and then a model request with this presenter as the callback. Both
 * callbacks gate the view on checkResultState.
 */
package com.daltetix.chadaoforandroid.presenter.main.perm;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.PermLimitBean;
import com.daltetix.chadaoforandroid.callback.IPermStateManCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.main.perm.PermStateManModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.main.stock.IPermStateManView;

public class PermStateManPresenter extends BasePresenter<IPermStateManView, PermStateManModel> implements IPermStateManCallback {
    public PermStateManPresenter(Context context, IPermStateManView view, PermStateManModel model) {
        super(context, view, model);
    }

    /**
     * netStart receives only the shop id, while the role id goes to the model alone.
     */
    public void sendNetPermInfo(String shopId, String wechatRoleId) {
        netStart(shopId);
        if (model != null) {
            model.sendNetChildPermDetail(shopId, wechatRoleId, this);
        }
    }

    @Override
    public void onPermInfoSuc(String json) {
        if (checkResultState(json)) {
            // Only datas.info of the parsed PermLimitBean is passed to the view.
            view.onPermInfoSuccess(JsonParseHelper.fromJsonObject(json, PermLimitBean.class).datas.info);
        }
    }

    @Override
    public void onChangePermSuc(String json) {
        if (checkResultState(json)) {
            view.onChangePermSuccess(json);
        }
    }

    public void sendNetSaveStaffLimit(String memberId, String staffId, String limit) {
        netStart(memberId);
        if (model != null) {
            model.sendNetSavePermInfo(memberId, staffId, limit, this);
        }
    }
}
