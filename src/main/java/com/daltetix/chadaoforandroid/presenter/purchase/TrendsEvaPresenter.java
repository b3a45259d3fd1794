/*
 * Handles a store's evaluation feed: loading pages of evaluations, confirming or cancelling
 * praise, and uploading a new evaluation. Each sendNet method calls netStart(ext), then passes its
 * request to the model with this presenter as the callback. The model replies through one of four
 * on...Suc methods, which forward to the view only when checkResultState accepts the JSON. Only
 * the list reply is parsed, as TrendsEvaBean; the others reach the view as raw JSON.
 */
package com.daltetix.chadaoforandroid.presenter.purchase;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.TrendsEvaBean;
import com.daltetix.chadaoforandroid.callback.ITrendsEvaCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.purchase.TrendsEvaModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.purchase.ITrendsEvaView;

public class TrendsEvaPresenter extends BasePresenter<ITrendsEvaView, TrendsEvaModel>
        implements ITrendsEvaCallback {
    public TrendsEvaPresenter(Context context, ITrendsEvaView view, TrendsEvaModel model) {
        super(context, view, model);
    }

    public void sendNetGetEvaInfo(String ext, String store_id, int curPage, boolean showProgress) {
        // curPage selects which page of evaluations for store_id the model requests.
        netStart(ext);
        if (model != null) {
            model.sendNetGetTrendsEvaInfo(ext, store_id, curPage, this);
        }
    }

    public void sendNetConfirmPraise(String ext, String store_id) {
        netStart(ext);
        if (model != null) {
            // Both praise calls pass the fixed string "1" as the model's third argument, so
            // callers cannot vary it.
            model.sendNetConfirmPraise(ext, store_id, "1", this);
        }
    }

    public void sendNetCancelPraise(String ext, String store_id) {
        netStart(ext);
        if (model != null) {
            model.sendNetCancelPraise(ext, store_id, "1", this);
        }
    }

    /**
     * The eva text goes to the model's upLoadEvaDetail unchanged, and its result arrives at
     * onSendEvaSuc.
     */
    public void sendNetUploadEvaInfo(String ext, String store_id, String eva) {
        netStart(ext);
        if (model != null) {
            model.upLoadEvaDetail(ext, store_id, eva, this);
        }
    }

    @Override
    public void onTrendsEvaSuc(String json) {
        if (checkResultState(json)) {
            view.onTrendsEvaSuccess(JsonParseHelper.fromJsonObject(json, TrendsEvaBean.class));
        }
    }

    @Override
    public void onConfirmLikeSuc(String json) {
        // Confirm and cancel praise replies reach the view as raw JSON, without parsing.
        if (checkResultState(json)) {
            view.onConfirmLikeSuccess(json);
        }
    }

    @Override
    public void onCancelLikeSuc(String json) {
        if (checkResultState(json)) {
            view.onCancelLikeSuccess(json);
        }
    }

    @Override
    public void onSendEvaSuc(String json) {
        if (checkResultState(json)) {
            view.onSendEvaSuccess(json);
        }
    }
}
