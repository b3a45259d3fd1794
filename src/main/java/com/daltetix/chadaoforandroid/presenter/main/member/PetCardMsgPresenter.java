/*
 * Loads a pet card's details and saves edited pet details, each as a request to the model that is
 * answered by a callback on this presenter. sendNetPetInfo pairs with onPetCardInfoSuc, and
 * sendNetSavePetInfo pairs with onSavePetInfoSuc. Both callbacks pass the raw JSON to the view
 * once the view exists and checkResult accepts it.
 */
package com.daltetix.chadaoforandroid.presenter.main.member;

import android.content.Context;

import com.daltetix.chadaoforandroid.callback.IPetCardMsgCallback;
import com.daltetix.chadaoforandroid.model.main.member.PetCardMsgModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.main.member.IPetCardMsgView;

public class PetCardMsgPresenter extends BasePresenter<IPetCardMsgView, PetCardMsgModel> implements IPetCardMsgCallback {
    public PetCardMsgPresenter(Context context, IPetCardMsgView view, PetCardMsgModel model) {
        super(context, view, model);
    }

    public void sendNetPetInfo(String petId) {
        netStart(petId);
        if (model != null) {
            model.sendNetPetCardInfo(petId, this);
        }
    }

    @Override
    public void onPetCardInfoSuc(String json) {
        if (view != null && checkResult(json)) {
            view.onPetCardInfoSuccess(json);
        }
    }

    @Override
    public void onSavePetInfoSuc(String json) {
        if (view != null && checkResult(json)) {
            view.onSavePetInfoSuccess(json);
        }
    }

    public void sendNetSavePetInfo(String memberId, String petNo, String paramJson) {
        netStart(memberId);
        if (model != null) {
            // paramJson is forwarded as given, with no parsing or checking here.
            model.sendNetSaveInfo(memberId, petNo, paramJson, this);
        }
    }
}
