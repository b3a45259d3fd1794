/*
 * Loads paged system messages and notices for a message-management screen and marks a message as
 * read. Each request calls netStart with the tag and a caller-supplied flag, then hands off to the
 * model with itself as IMsgManagerCallback. All three success callbacks check the JSON and parse
 * it into MessageManagerObj. Messages and notices go to the view whole, while the read result is
 * logged under the class's simple name and passes on only its datas field.
 */
package com.daltetix.chadaoforandroid.presenter.main;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.MessageManagerObj;
import com.daltetix.chadaoforandroid.callback.IMsgManagerCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.main.MsgManagerModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.utils.LogUtil;
import com.daltetix.chadaoforandroid.view.main.IMessageManagerView;

public class MsgManagerPresenter extends BasePresenter<IMessageManagerView, MsgManagerModel>
        implements IMsgManagerCallback {


    public MsgManagerPresenter(Context context,
            IMessageManagerView iView,
            MsgManagerModel iModel) {
        super(context, iView, iModel);
    }

    /**
     * page selects which page to load; isFinish goes to netStart, not to the model.
     */
    public void sendNetMsg(String tag, int page, boolean isFinish){
        netStart(tag, isFinish);
        if (model != null){
            model.sendNetMsg(tag, page, this);
        }
    }

    public void sendNetNotice(String tag, int page, boolean isFinish){
        netStart(tag, isFinish);
        if (model != null){
            model.sendNetNotice(tag, page, this);
        }
    }

    @Override
    public void onSysMsgSuc(String json) {
        if (view != null & checkResult(json)){
            view.onSysMsgSuccess(JsonParseHelper.fromJsonObject(json, MessageManagerObj.class));
        }
    }

    @Override
    public void onNoticeSuc(String json) {
        if (view != null & checkResult(json)){
            view.onNoticeSuccess(JsonParseHelper.fromJsonObject(json, MessageManagerObj.class));
        }
    }

    @Override
    public void onSetReadSuc(String json) {
        if (view != null & checkResult(json)){
            LogUtil.logi(getClass().getSimpleName(), json);
            view.onSetReadSuccess(JsonParseHelper.fromJsonObject(json, MessageManagerObj.class).datas);
        }
    }

    /**
     *  点击查看信息，设置已读
     * @param id 信息id
     * @param type type
     * @param tag tag
     */
    public void sendReadMsg(String id, String type, String tag, boolean isFinish){
        // The model's sendNetRead takes id and type before tag, which differs from this method's
        // own parameter order.
        netStart(tag, isFinish);
        if (model != null){
            model.sendNetRead(id, type, tag, this);
        }
    }
}
