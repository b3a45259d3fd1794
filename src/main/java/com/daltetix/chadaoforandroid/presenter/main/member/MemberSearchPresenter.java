/*
 * Runs a member search by keyword and gives the view a parsed MemberSearchBean. It implements the
 * member list callback it shares with MemberManPresenter, so it also has to provide onFileSuc,
 * which does nothing here.
 */
package com.daltetix.chadaoforandroid.presenter.main.member;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.MemberSearchBean;
import com.daltetix.chadaoforandroid.callback.IMemberManagerCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.main.member.MemberSearchModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.main.member.IMemberSearchView;

import java.io.File;

public class MemberSearchPresenter extends BasePresenter<IMemberSearchView, MemberSearchModel> implements IMemberManagerCallback {

    public MemberSearchPresenter(Context context, IMemberSearchView iView, MemberSearchModel searchModel) {
        super(context, iView, searchModel);
    }

    /**
     * search_key is the only filter; the reply comes back through onMemberListSuccess.
     */
    public void sendNet(String tag, String search_key) {
        netStart(tag);
        if(model != null) {
            model.sendNetSearchResult(tag, search_key, this);
        }
    }

    @Override
    public void onMemberListSuccess(String result) {
        // Parses into MemberSearchBean rather than the ShopVipDataObj used by the member
        // management list.
        if(view != null && checkResult(result)) {
            view.onMemberListSuccess(JsonParseHelper.fromJsonObject(result, MemberSearchBean.class));
        }
    }

    @Override
    public void onFileSuc(File file) {
    }
}
