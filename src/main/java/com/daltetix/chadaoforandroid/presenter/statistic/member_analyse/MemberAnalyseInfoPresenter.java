/*
 * Loads member-analysis data and the store list for the member-analysis view. Both send methods
 * call netStart with their tag, then ask the model to fetch when a model is present, passing this
 * presenter so replies return through its callback methods. The member reply reaches the view as a
 * parsed MemberAnalyseBean only after checkResultState approves the JSON.
 */
package com.daltetix.chadaoforandroid.presenter.statistic.member_analyse;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.MemberAnalyseBean;
import com.daltetix.chadaoforandroid.callback.IMemberAnalyseInfoCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.statistic.member_analyse.MemberAnalyseInfoModel;
import com.daltetix.chadaoforandroid.presenter.stores.BaseStoresPresenter;
import com.daltetix.chadaoforandroid.view.statistic.member_analyse.IMemberAnalyseInfoView;

/**
 * 会员分析业务管理
 */
public class MemberAnalyseInfoPresenter extends BaseStoresPresenter<IMemberAnalyseInfoView, MemberAnalyseInfoModel>
        implements IMemberAnalyseInfoCallback {

    public MemberAnalyseInfoPresenter(Context context, IMemberAnalyseInfoView view, MemberAnalyseInfoModel model) {
        super(context, view, model);
    }

    public void sendNetStores(String tag) {
        netStart(tag);
        if (model != null) {
            model.sendNetStores(tag, this);
        }
    }

    @Override
    public void onMembersInfoSuc(String json) {
        // If checkResultState rejects the JSON, this method does not call the view at all.
        if (checkResultState(json)) {
            view.onMembersInfoSuccess(JsonParseHelper.fromJsonObject(json, MemberAnalyseBean.class));
        }
    }

    /**
     * 获取会员分析数据
     *
     * @param mTag            标识
     * @param sTime           开始时间
     * @param eTime           结束时间
     * @param IntCompare      最近消费
     * @param type            类型
     * @param pageIndex       页码
     */
    public void sendNetMembersInfo(String mTag, String sTime, String eTime, int IntCompare, String type, int pageIndex) {
        netStart(mTag);
        if (model != null) {
            // The member query goes through the model's sendNetAnalyseGoods, with the tag, time
            // range, IntCompare, type and page forwarded in the order they arrive.
            model.sendNetAnalyseGoods(mTag, sTime, eTime, IntCompare, type, pageIndex, this);
        }
    }

}
