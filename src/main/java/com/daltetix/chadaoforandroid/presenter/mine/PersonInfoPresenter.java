/*
 * Manages personal profile data. One request loads it, one uploads multipart parts, and two send
 * saves: one as separate fields, one as a JSON string plus an avatar value. Every request calls
 * netStart first and registers this presenter as the model callback. The loaded profile is parsed
 * into PersonInfoBean, and only its datas.info part goes to the view. Upload and save replies go
 * through as raw strings, and each is gated by checkResultState.
 */
package com.daltetix.chadaoforandroid.presenter.mine;

import android.content.Context;
import android.util.Log;

import com.daltetix.chadaoforandroid.bean.PersonInfoBean;
import com.daltetix.chadaoforandroid.callback.IPersonInfoCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.mine.PersonInfoModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.mine.IPersonInfoView;

import java.util.List;

import okhttp3.MultipartBody;

/**
 * @Description 个人资料界面逻辑处理
 */

public class PersonInfoPresenter extends BasePresenter<IPersonInfoView, PersonInfoModel> implements IPersonInfoCallback {

    public PersonInfoPresenter(Context context, IPersonInfoView personInfoView, PersonInfoModel model) {
        super(context, personInfoView, model);
    }

    public void sendNetPersonInfo(String token){
        netStart(token);
        if(model != null){
            model.sendNetGetPersonInfo(token, this);
        }
    }

    @Override
    public void onPersonInfoSuc(String result) {
        if(checkResultState(result)){
            // Only the nested datas.info object is passed on, so the view never sees the outer
            // bean or the other fields of datas.
            view.onPersonInfoSuccess(JsonParseHelper.fromJsonObject(result, PersonInfoBean.class).datas.info);
        }
    }

    @Override
    public void onLoadPicSuc(String result) {
        // Logs the raw upload reply at error level before the state check, so rejected replies are
        // logged too.
        Log.e("wak", "result:" + result);
        if (checkResultState(result)) {
            view.onLoadPicSuccess(result);
        }
    }

    @Override
    public void savePersonInfoSuc(String result) {
        if (checkResultState(result)) {
            view.savePersonInfoSuccess(result);
        }
    }

    /**
     * parts are handed to the model as the caller built them; this method neither adds nor
     * inspects any.
     */
    public void sendNetUploadPic(String token, List<MultipartBody.Part> parts) {
        netStart(token);
        if(model != null){
            model.sendNetLoadPic(token, parts, this);
        }
    }

    public void sendNetSavePersonInfo(String token, String realname, String position, String mobile,
                                      String mail, String qq, String wechat, String wechat_images,
                                      String responsible_store, String line) {
        // All nine profile fields go to the model unchanged and in this order; no field is
        // validated or trimmed here.
        netStart(token);
        if (model != null) {
            model.sendNetSaveGeneral(token, realname, position, mobile, mail, qq, wechat, wechat_images, responsible_store, line, this);
        }
    }

    public void sendNetSaveLotPerInfo(String token, String json, String avatar) {
        netStart(token);
        if (model != null) {
            model.sendNetLotPerInfo(token, json, avatar, this);
        }
    }
}
