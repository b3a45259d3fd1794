/*
 * Fetches a member's part-person data and passes it to the view. sendNet starts the call through
 * netStart and the model, with this presenter as the callback, and the model answers through
 * onResultSuc.
 */
package com.daltetix.chadaoforandroid.presenter.main.member;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.PartPersonOBJ;
import com.daltetix.chadaoforandroid.callback.IPartPersonCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.main.member.PartPersonModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.main.member.IPartPersonView;

public class PartPersonPresenter extends BasePresenter<IPartPersonView, PartPersonModel> implements IPartPersonCallback {
    public PartPersonPresenter(Context context, IPartPersonView view, PartPersonModel model) {
        super(context, view, model);
    }

    public void sendNet(String token, String memberNo) {
        netStart(token);
        // Without a model the request is skipped, although netStart has already run with the
        // token.
        if (model != null) {
            model.sendNetPartPer(token, memberNo, this);
        }
    }

    @Override
    public void onResultSuc(String json) {
        if (view != null && checkResult(json)) {
            // Only the datas field of the parsed PartPersonOBJ reaches the view.
            view.onResultSuccess(JsonParseHelper.<PartPersonOBJ>fromJsonObject(json, PartPersonOBJ.class).datas);
        }
    }
}
