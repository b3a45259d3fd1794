/*
 * Starts three requests through IndexModel (index data, a version check and a request taking a
 * file path) and passes itself as the callback, so the model answers through the methods below.
 * Index replies are parsed into StoreHomeBean, and only its datas part reaches the view. Version
 * replies go to the view as a raw string. The apk reply arrives as an okhttp ResponseBody and is
 * handed over without any result check.
 */
package com.daltetix.chadaoforandroid.presenter.frag.home;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.StoreHomeBean;
import com.daltetix.chadaoforandroid.callback.IIndexCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.home.IndexModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.home.IIndexView;

import okhttp3.ResponseBody;

public class IndexPresenter extends BasePresenter<IIndexView, IndexModel>
        implements IIndexCallback {
    public IndexPresenter(Context context, IIndexView view, IndexModel model) {
        super(context, view, model);
    }

    public void sendNet(String sendTag) {
        netStart(sendTag);
        if (model != null) {
            model.sendNetIndexData(sendTag, this);
        }
    }

    public void sendNetCheckVersion(String sendTag) {
        // Only this request passes false as the second netStart argument; the other two use the
        // one-argument form and leave that value to the base class.
        netStart(sendTag, false);
        if (model != null) {
            model.sendNetCheckVersion(sendTag, this);
        }
    }

    public void sendNetUploadVersion(String path, String filePath) {
        netStart(path);
        if (model != null) {
            model.sendNetUploadVersion(path, filePath, this);
        }
    }

    @Override
    public void getIndexResult(String result) {
        // This callback uses checkResult instead of checkResultState, and it tests view for null
        // first, so the JSON is parsed only when both checks pass.
        if (view != null && checkResult(result)) {
            view.getIndexData(JsonParseHelper.fromJsonObject(result, StoreHomeBean.class).datas);
        }
    }

    @Override
    public void onVersionSuc(String result) {
        if (checkResultState(result)) {
            view.onVersionSuccess(result);
        }
    }

    @Override
    public void onApkSuc(ResponseBody body) {
        // A null body or a null view drops the reply with no effect; the string-based result
        // checks are not applied to a ResponseBody.
        if (body != null && view != null) view.onApkSuccess(body);
    }
}
