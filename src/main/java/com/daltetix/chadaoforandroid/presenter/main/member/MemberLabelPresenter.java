/*
 * Fetches the shop's member tag list and passes it to the view as a List of ShopVipTagObj.
 */
package com.daltetix.chadaoforandroid.presenter.main.member;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.ShopVipTagObj;
import com.daltetix.chadaoforandroid.callback.IMemberLabelCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.main.member.MemberLabelModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.main.member.IMemberLabelView;

import java.util.List;

public class MemberLabelPresenter extends BasePresenter<IMemberLabelView, MemberLabelModel> implements IMemberLabelCallback {

    public MemberLabelPresenter(Context context, IMemberLabelView iView, MemberLabelModel model) {
        super(context, iView, model);
    }

    /**
     * Takes no filter; the reply arrives in onMemberLabelSuc.
     */
    public void sendNetLabel(String tag) {
        netStart(tag);
        if (model != null) {
            model.sendNetLabel(tag, this);
        }
    }

    @Override
    public void onMemberLabelSuc(String result) {
        if (view != null && checkResult(result)) {
            // Parsed with fromJsonArray, so datas is a list of tags rather than a single object.
            List<ShopVipTagObj> shopVipTagObjs = JsonParseHelper.fromJsonArray(result, ShopVipTagObj.class).datas;
            view.onMemberLabelSuccess(shopVipTagObjs);
        }
    }
}
