/*
 * Fetches the "mine circle" data for one screen. sendNetMeInfo calls netStart with the key and
 * then hands the request to the model, passing this presenter as the callback. The model answers
 * through onMineCircleInfoSuc, which passes the raw result string to the view only when
 * checkResultState accepts it.
 */
package com.daltetix.chadaoforandroid.presenter.mine.circle;

import android.content.Context;

import com.daltetix.chadaoforandroid.callback.IMeCircleCallback;
import com.daltetix.chadaoforandroid.model.mine.circle.MeCircleModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.mine.circle.IMeCircleView;

/**
 * description: 我的圈子页Presenter
 */
public class MeCirclePresenter extends BasePresenter<IMeCircleView, MeCircleModel> implements IMeCircleCallback {
    public MeCirclePresenter(Context mContext, IMeCircleView view, MeCircleModel model) {
        super(mContext, view, model);
    }

    /**
     * netStart runs before the model null check, so it still runs with this key when model is null
     * and no request goes out.
     */
    public void sendNetMeInfo(String key) {
        netStart(key);
        if (model != null) {
            model.sendNetMineCircleInfo(key, this);
        }
    }

    @Override
    public void onMineCircleInfoSuc(String result) {
        // The result reaches the view unparsed; when checkResultState rejects it, the view gets no
        // call from this method.
        if (checkResultState(result)) {
            view.onMineCircleInfoSuccess(result);
        }
    }
}
