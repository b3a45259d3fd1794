/*
 * A generic presenter for sync screens whose request parameters are built by the view rather than
 * here. The view supplies the list parameters and turns an item of type M into the sync or
 * not-sync parameters. Every send method calls netStart first, then calls the model only when both
 * model and view are non-null, since the view is needed to build the parameters. Responses that
 * pass checkResultState are forwarded as raw strings.
 */
package com.daltetix.chadaoforandroid.presenter.main.achieve;

import android.content.Context;

import com.daltetix.chadaoforandroid.callback.ISyncCallback;
import com.daltetix.chadaoforandroid.model.main.achieve.BaseSyncAchieveModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.main.achievement.ISyncUrlView;

public class BaseSyncAchievePresenter<M> extends BasePresenter<ISyncUrlView<M>, BaseSyncAchieveModel>
        implements ISyncCallback {
    public BaseSyncAchievePresenter(Context context, ISyncUrlView<M> iAllotManView, BaseSyncAchieveModel model) {
        super(context, iAllotManView, model);
    }


    public void sendNetArr(String tag, boolean isFrist) {
        netStart(tag, isFrist);
        if (model != null && view != null) {
            model.sendNetArr(tag, view.getArrayParam(), this);
        }
    }

    /**
     * The item of type M is converted by view.getSyncParam, so this class never inspects its
     * contents.
     */
    public void sendNetSync(String tag, M code) {
        netStart(tag);
        if (model != null && view != null) {
            model.sendNetSync(tag, view.getSyncParam(code), this);
        }
    }

    public void sendNetNotSyncOrder(String tag, M bean) {
        netStart(tag);
        if (model != null && view != null) {
            model.sendNetNotSync(tag, view.getNotSyncParam(bean), this);
        }
    }

    @Override
    public void onPageInfoSuc(String string) {
        if (checkResultState(string)) {
            view.onPageInfoSuccess(string);
        }
    }

    @Override
    public void onSyncSuc(String string) {
        if (checkResultState(string)) {
            view.onSyncSuccess(string);
        }
    }

    @Override
    public void onNotSyncSuc(String string) {
        if (checkResultState(string)) {
            view.onNotSyncSuc(string);
        }
    }
}
