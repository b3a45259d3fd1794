/*
 * Loads and saves message notification settings. sendNetMsgSetInfo fetches the current settings
 * and sendNetSaveResult sends the caller's data string; both call netStart first and reach the
 * model only if one is set. Callbacks go to the view only when it is attached and checkResult
 * accepts the JSON.
 */
package com.daltetix.chadaoforandroid.presenter.main;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.MsgSetInfoObj;
import com.daltetix.chadaoforandroid.callback.IMsgSetInfoCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.main.MsgSetModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.main.IMsgSetView;

/**
 * 消息通知和消息提醒设置页业务逻辑
 */

public class MsgSetInfoPresenter extends BasePresenter<IMsgSetView, MsgSetModel>
                                    implements IMsgSetInfoCallback {


    public MsgSetInfoPresenter(Context context,
            IMsgSetView iView,
            MsgSetModel iModel) {
        super(context, iView, iModel);
    }

    public void sendNetMsgSetInfo(String tag){
        netStart(tag);
        if (model != null){
            model.sendNetMsgSetInfo(tag, this);
        }
    }

    public void sendNetSaveResult(String tag, String data){
        netStart(tag);
        if (model != null){
            model.sendNetSaveMsgSetInfo(tag, data, this);
        }
    }

    @Override
    public void onMsgSetInfoSuc(String json) {
        if (view != null && checkResult(json)){
            // The view receives only datas.msg_tpl_list from the parsed MsgSetInfoObj, whereas the
            // save callback below passes raw JSON.
            view.onMsgSetInfoSuccess(JsonParseHelper.fromJsonObject(json, MsgSetInfoObj.class).datas.msg_tpl_list);
        }
    }

    @Override
    public void onSaveMsgSetInfoSuc(String json) {
        if (view != null && checkResult(json)){
            view.onSaveMsgSetInfoSuccess(json);
        }
    }
}
