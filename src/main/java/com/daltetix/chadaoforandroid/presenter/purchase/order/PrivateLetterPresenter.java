/*
 * Loads a paged list of private letters and sends new letters through PrivateLetterModel. Both
 * send methods call netStart before asking the model, with this presenter as callback. Replies are
 * used only when checkResultState returns true, and are then parsed with JsonParseHelper before
 * reaching the view.
 */
package com.daltetix.chadaoforandroid.presenter.purchase.order;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.LetterBean;
import com.daltetix.chadaoforandroid.bean.SendLetterBean;
import com.daltetix.chadaoforandroid.callback.IPrivateLetterCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.purchase.order.PrivateLetterModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.purchase.order.IPrivateLetterView;

public class PrivateLetterPresenter extends BasePresenter<IPrivateLetterView, PrivateLetterModel>
                                 implements IPrivateLetterCallback {
    public PrivateLetterPresenter(Context context, IPrivateLetterView view, PrivateLetterModel model) {
        super(context, view, model);
    }

    /**
     * Unlike sendNetSendMsg, this uses the two-argument netStart, so the caller's isLoadLoading
     * flag goes along with the token; pageNum reaches the model as given.
     */
    public void sendNet(String token, String userId, int pageNum, boolean isLoadLoading) {
        netStart(token, isLoadLoading);
        if (model != null) {
            model.sendNetLetterList(token, userId, pageNum, this);
        }
    }

    @Override
    public void onLetterInfoSuc(String result) {
        if (checkResultState(result)) {
            // The whole parsed LetterBean wrapper goes to the view, not its datas field as in
            // onSendMsgInfoSuc.
            view.onLetterInfoSuccess(JsonParseHelper.fromJsonObject(result, LetterBean.class));
        }
    }

    @Override
    public void onSendMsgInfoSuc(String result) {
        if (checkResultState(result)) {
            // Only the msg field of the unwrapped datas reaches the view.
            SendLetterBean bean = JsonParseHelper.fromJsonObject(result, SendLetterBean.class).datas;
            view.onSendMsgInfoSuccess(bean.msg);
        }
    }

    public void sendNetSendMsg(String token, String userId, String content, String channel) {
        netStart(token);
        if (model != null) {
            model.sendNetSendLetter(token, userId, content, channel, this);
        }
    }
}
