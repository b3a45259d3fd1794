/*
 * Reads a member's points and changes them. Both send methods call netStart and, with a model
 * attached, make the request with this presenter as callback. Each success callback forwards the
 * raw response string to the view once checkResult accepts it, leaving parsing to the view.
 */
package com.daltetix.chadaoforandroid.presenter.main.member;

import android.content.Context;

import com.daltetix.chadaoforandroid.callback.IModifyIntegralCallback;
import com.daltetix.chadaoforandroid.model.main.member.ModifyIntegralModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.main.member.IModifyIntegralView;

public class ModifyIntegralPresenter extends BasePresenter<IModifyIntegralView, ModifyIntegralModel> implements IModifyIntegralCallback {

    public ModifyIntegralPresenter(Context context, IModifyIntegralView iView, ModifyIntegralModel modifyIntegralModel) {
        super(context, iView, modifyIntegralModel);
    }

    /**
     * 获取用户积分信息
     * @param tag
     * @param member_id
     */
    public void sendNetIntegralInfo(String tag, String member_id) {
        // Only member_id is sent; reading points involves no shop id.
        netStart(tag);
        if (model != null) {
            model.sendNetIntegralInfo(tag, member_id, this);
        }
    }

    /**
     * 积分变更
     * @param tag
     * @param shop_id
     * @param member_id
     * @param checked_num
     * @param log_stage
     * @param log_msg
     */
    public void sendNetChangeIntegral(String tag, String shop_id, String member_id, String checked_num, String log_stage, String log_msg) {
        // Every value is a String passed on unchanged, checked_num included, so the caller must
        // supply the amount in the form the model expects.
        netStart(tag);
        if (model != null) {
            model.sendNetChangeIntegral(tag, shop_id, member_id, checked_num, log_stage, log_msg, this);
        }
    }

    @Override
    public void onIntegralInfoSuc(String result) {
        if (view != null && checkResult(result)) {
            // The response is not parsed here; the view gets the text as is.
            view.onIntegralInfoSuccess(result);
        }
    }

    @Override
    public void onChangeIntegralNumSuc(String result) {
        if (view != null && checkResult(result)) {
            view.onChangeIntegralNumSuccess(result);
        }
    }
}
