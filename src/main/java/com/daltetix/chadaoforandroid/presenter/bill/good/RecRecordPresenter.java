/*
 * Loads paged receive records. sendNetRecRecordInfo calls netStart(tag) and passes time_state,
 * key_word and page to the model. onRecRecordSuccess parses an accepted response, whole, into
 * RecRecordDataBean for the view.
 */
package com.daltetix.chadaoforandroid.presenter.bill.good;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.RecRecordDataBean;
import com.daltetix.chadaoforandroid.callback.IRecRecordCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.bill.good.RecRecordModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.bill.good.IRecRecordView;

public class RecRecordPresenter extends BasePresenter<IRecRecordView, RecRecordModel>
    implements IRecRecordCallback {
    public RecRecordPresenter(Context context, IRecRecordView view, RecRecordModel model) {
        super(context, view, model);
    }

    public void sendNetRecRecordInfo(String tag, String time_state, String key_word, int page) {
        netStart(tag);
        if (model != null){
            model.sendNetRecRecord(tag, time_state, key_word, page, this);
        }
    }

    @Override
    public void onRecRecordSuccess(String res) {
        if (view != null && checkResult(res)){
            // The full bean is passed rather than its datas part, and only when the view is set
            // and checkResult is true.
            view.onRecRecordSuccess(JsonParseHelper.fromJsonObject(res, RecRecordDataBean.class));
        }
    }
}
