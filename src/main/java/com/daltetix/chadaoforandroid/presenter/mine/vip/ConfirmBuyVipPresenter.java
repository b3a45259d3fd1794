/*
 * Supports confirming a VIP purchase with two requests. sendNetForVipState fetches details for a
 * grade, and sendNetPayInfo fetches payment information for a grade and pay type. Both call
 * netStart and give this presenter to the model as the callback. Replies arrive at onVipInfoSuc
 * and onPayInfoSuc, which pass the raw string to the view once checkResultState accepts it.
 */
package com.daltetix.chadaoforandroid.presenter.mine.vip;

import android.content.Context;

import com.daltetix.chadaoforandroid.callback.IConfirmBuyVipCallback;
import com.daltetix.chadaoforandroid.model.mine.vip.ConfirmBuyVipModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.mine.vip.IConfirmBuyVipView;

public class ConfirmBuyVipPresenter extends BasePresenter<IConfirmBuyVipView, ConfirmBuyVipModel>
        implements IConfirmBuyVipCallback {
    public ConfirmBuyVipPresenter(Context context, IConfirmBuyVipView iView, ConfirmBuyVipModel model) {
        super(context, iView, model);
    }

    //获取确认购买vip界面的基本信息
    public void sendNetForVipState(String firmId, String gradeId) {
        netStart(firmId);
        if (model != null) {
            model.sendNetVipInfo(firmId, gradeId, this);
        }
    }

    @Override
    public void onVipInfoSuc(String ob) {
        if (checkResultState(ob)) {
            // No parsing happens here; the view receives the reply string unparsed.
            view.onVipInfoSuccess(ob);
        }
    }

    @Override
    public void onPayInfoSuc(String ob) {
        if (checkResultState(ob)) {
            view.onPayInfoSuccess(ob);
        }
    }

    //获取支付信息
    public void sendNetPayInfo(String firmId, String gradeId, String payType) {
        netStart(firmId);
        if (model != null) {
            // gradeId and payType are forwarded unchanged, and the reply arrives at onPayInfoSuc.
            model.sendNetPayInfo(firmId, gradeId, payType, this);
        }
    }

}
