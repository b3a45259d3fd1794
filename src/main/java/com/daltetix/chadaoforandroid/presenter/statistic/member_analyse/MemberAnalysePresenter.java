/*
 * Fetches one member's analysis page by member id, and the store list. Requests follow the same
 * order as the other presenters: netStart with the tag, then a model call if the model is not
 * null, with this presenter as callback. onMemberAnalyseInfoSuc parses the reply as a
 * MemAnalyseInfoBean and passes only its datas field on.
 */
package com.daltetix.chadaoforandroid.presenter.statistic.member_analyse;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.MemAnalyseInfoBean;
import com.daltetix.chadaoforandroid.callback.IMemberAnalyseCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.statistic.member_analyse.MemberAnalyseModel;
import com.daltetix.chadaoforandroid.presenter.stores.BaseStoresPresenter;
import com.daltetix.chadaoforandroid.view.statistic.member_analyse.IMemberAnalyseView;

/**
 * 会员分析业务管理
 */
public class MemberAnalysePresenter extends BaseStoresPresenter<IMemberAnalyseView, MemberAnalyseModel>
        implements IMemberAnalyseCallback {

    public MemberAnalysePresenter(Context context, IMemberAnalyseView view, MemberAnalyseModel model) {
        super(context, view, model);
    }

    public void sendNetStores(String tag) {
        netStart(tag);
        if (model != null) {
            model.sendNetStores(tag, this);
        }
    }

    @Override
    public void onMemberAnalyseInfoSuc(String json) {
        if (checkResultState(json)) {
            // Only datas is passed, so the view does not receive the wrapper object itself.
            view.onMemberAnalyseInfoSuccess(JsonParseHelper.fromJsonObject(json, MemAnalyseInfoBean.class).datas);
        }
    }

    /**
     * 获取会员数据
     * @param mTag 标识
     * @param memId 会员编号
     */
    public void sendNet(String mTag, String memId) {
        netStart(mTag);
        if (model != null) {
            // Only the tag and member id go to the model; no time range or page is sent for this
            // request.
            model.sendNetMemPageInfo(mTag, memId, this);
        }
    }

}
