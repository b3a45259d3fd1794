/*
 * Loads one member tag's data by tag id and passes the datas part of the parsed TagListDataObj to
 * the view.
 */
package com.daltetix.chadaoforandroid.presenter.main.member;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.TagListDataObj;
import com.daltetix.chadaoforandroid.callback.IMemLabelManCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.main.member.MemLabelManModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.main.member.IMemLabelManView;

public class MemLabelManPresenter extends BasePresenter<IMemLabelManView, MemLabelManModel> implements IMemLabelManCallback {
    public MemLabelManPresenter(Context context, IMemLabelManView iView, MemLabelManModel memLabelManModel) {
        super(context, iView, memLabelManModel);
    }

    /**
     * tagId is sent as given; the reply comes back through onLabelSuccess, which has the same name
     * as the view method it calls.
     */
    public void sendNet(String tag, String tagId) {
        netStart(tag);
        if (model != null) {
            model.sendNetMemLabelMan(tag, tagId, this);
        }
    }

    @Override
    public void onLabelSuccess(String result) {
        if (view != null && checkResult(result)) {
            // Only the datas field reaches the view, not the surrounding response object.
            TagListDataObj tagListDataObj = JsonParseHelper.fromJsonObject(result, TagListDataObj.class).datas;
            view.onLabelSuccess(tagListDataObj);
        }
    }
}
