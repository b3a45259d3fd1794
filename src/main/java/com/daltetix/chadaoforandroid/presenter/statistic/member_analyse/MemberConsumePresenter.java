/*
 * Requests a member's consumption details for a date range and page and delivers the parsed
 * MemberAnalyseInfoBean to the view. It extends BasePresenter directly and has no store request.
 * sendNet calls netStart, forwards to the model when one is present, and the reply arrives in
 * onMemConsumeDetailSuc, gated by checkResultState.
 */
package com.daltetix.chadaoforandroid.presenter.statistic.member_analyse;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.MemberAnalyseInfoBean;
import com.daltetix.chadaoforandroid.callback.IMemberConsumeCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.statistic.member_analyse.MemberConsumeModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.statistic.member_analyse.IMemberConsumeView;

/**
 * 会员消费
 */
public class MemberConsumePresenter extends BasePresenter<IMemberConsumeView, MemberConsumeModel>
        implements IMemberConsumeCallback {

    public MemberConsumePresenter(Context context, IMemberConsumeView view, MemberConsumeModel model) {
        super(context, view, model);
    }

    /**
     * 获取会员消费提醒数据
     * @param mTag 标识
     * @param memId 会员编号
     */
    public void sendNet(String mTag, String memId, String stime, String etime, int page) {
        netStart(mTag);
        if (model != null) {
            // The member id, start time, end time and page reach the model in the same order as
            // they arrive here.
            model.sendNetMemPageInfo(mTag, memId, stime, etime, page, this);
        }
    }

    @Override
    public void onMemConsumeDetailSuc(String json) {
        if (checkResultState(json)) {
            view.onMemConsumeDetailSuccess(JsonParseHelper.fromJsonObject(json, MemberAnalyseInfoBean.class));
        }
    }

}
