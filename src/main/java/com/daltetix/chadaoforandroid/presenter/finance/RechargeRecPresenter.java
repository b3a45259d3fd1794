/*
 * Pages through recharge records. sendNetRechargeRec sends a type and page number through
 * RechargeRecModel after netStart, and onRechargeRecSuc parses the reply into RechargeRecordBean
 * for the view once checkResultState accepts it.
 */
package com.daltetix.chadaoforandroid.presenter.finance;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.RechargeRecordBean;
import com.daltetix.chadaoforandroid.callback.IRechargeRecCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.finance.RechargeRecModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.finance.IRechargeRecView;

/**
 * 充值记录
 */
public class RechargeRecPresenter extends BasePresenter<IRechargeRecView, RechargeRecModel> implements IRechargeRecCallback {
    public RechargeRecPresenter(Context context, IRechargeRecView view, RechargeRecModel model) {
        super(context, view, model);
    }

    public void sendNetRechargeRec(String token, String type, int page) {
            netStart(token);
            if (model != null) {
                // page is passed on as given, so the caller and the model decide which number is
                // the first page, not this method.
                model.sendNetRechargeDetailInfo(token, type, page, this);
            }
    }

    @Override
    public void onRechargeRecSuc(String result) {
        if (checkResultState(result)) {
            ((IRechargeRecView)view).onRechargeRecSuccess(JsonParseHelper.fromJsonObject(result, RechargeRecordBean.class));
        }
    }
}
