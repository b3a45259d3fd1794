/*
 * Shows and deletes a single member. sendNetMemInfo and sendNetDelMem each call netStart and then,
 * with a model attached, issue the request with this presenter as callback. Detail replies are
 * unwrapped to their datas MemberDetailObj, while delete replies go to the view as raw text, both
 * only after checkResult.
 */
package com.daltetix.chadaoforandroid.presenter.main.member;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.MemberDetailObj;
import com.daltetix.chadaoforandroid.callback.IMemberDetailCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.main.member.MemDetailModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.main.member.IMemberDetailView;

public class MemDetailPresenter extends BasePresenter<IMemberDetailView, MemDetailModel> implements IMemberDetailCallback {

    public MemDetailPresenter(Context context, IMemberDetailView iView, MemDetailModel memDetailModel) {
        super(context, iView, memDetailModel);
    }

    /**
     * Arguments arrive as member id then shop id, and are passed to the model in that same order.
     */
    public void sendNetMemInfo(String tag, String member_id, String shop_id) {
        netStart(tag);
        if (model != null) {
            model.sendNetMemDetail(tag, member_id, shop_id, this);
        }
    }

    public void sendNetDelMem(String tag, String member_id, String shop_id) {
        netStart(tag);
        if (model != null) {
            model.sendNetDelMem(tag, member_id, shop_id, this);
        }
    }

    @Override
    public void onMemDetailSuc(String result) {
        if (view != null && checkResult(result)) {
            MemberDetailObj memberDetailObj = JsonParseHelper.fromJsonObject(result, MemberDetailObj.class).datas;
            view.onMemDetailSuccess(memberDetailObj);
        }
    }

    @Override
    public void onDelMemberSuc(String result) {
        // Both success callbacks return early if the view is gone, so a reply that arrives after
        // the screen is detached does nothing.
        if (view != null && checkResult(result)) {
            view.onDelMemberSuccess(result);
        }
    }
}
