/*
 * Loads a member's points records page by page through IntegralRecordModel and passes the whole
 * parsed IntegralRecordBean to the view.
 */
package com.daltetix.chadaoforandroid.presenter.main.member;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.IntegralRecordBean;
import com.daltetix.chadaoforandroid.callback.IIntegralRecordCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.main.member.IntegralRecordModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.main.member.IIntegralRecordView;

public class IntegralRecordPresenter extends BasePresenter<IIntegralRecordView, IntegralRecordModel> implements IIntegralRecordCallback {

    public IntegralRecordPresenter(Context context, IIntegralRecordView iView, IntegralRecordModel model) {
        super(context, iView, model);
    }

    /**
     * Each call starts a request under tag for the given page; the reply returns in
     * onIntegralRecordSuc.
     */
    public void sendNetInfo(String tag, String member_id, int page) {
        netStart(tag);
        if (model != null) {
            model.sendNetIntegralRecord(tag, member_id, page, this);
        }
    }

    @Override
    public void onIntegralRecordSuc(String result) {
        // The reply is dropped silently when the view is detached or checkResult rejects it.
        if (view != null && checkResult(result)) {
            view.onIntegralRecordSuccess(JsonParseHelper.fromJsonObject(result, IntegralRecordBean.class));
        }
    }
}
