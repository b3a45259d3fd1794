/*
 * Sends a multipart upload request through UploadPicModel and gives the raw reply string to the
 * view once checkResultState accepts it. The presenter passes itself as the callback, so the model
 * reports completion by calling onUploadSuc on this object.
 */
package com.daltetix.chadaoforandroid.presenter.finance;

import android.content.Context;

import com.daltetix.chadaoforandroid.callback.IUploadPicCallback;
import com.daltetix.chadaoforandroid.model.finance.UploadPicModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.finance.IUploadPicView;

import java.util.List;

import okhttp3.MultipartBody;

public class UploadPicPresenter extends BasePresenter<IUploadPicView, UploadPicModel>
            implements IUploadPicCallback {
    public UploadPicPresenter(Context context, IUploadPicView view, UploadPicModel model) {
        super(context, view, model);
    }

    /**
     * The same path string is the tag given to netStart and the first argument passed to the
     * model, and netStart runs even when model is null.
     */
    public void sendNetUploadPic(String path, List<MultipartBody.Part> parts) {
        netStart(path);
        if (model != null) {
            model.sendNetUploadPic(path, parts, this);
        }
    }

    @Override
    public void onUploadSuc(String result) {
        // The view receives the unparsed result string, not a bean.
        if (checkResultState(result)) {
            view.onUploadSuccess(result);
        }
    }
}
