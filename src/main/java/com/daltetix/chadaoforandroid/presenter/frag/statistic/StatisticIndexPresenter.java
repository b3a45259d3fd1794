/*
 * Requests statistics through StatisticIndexModel, passing itself as the callback, and forwards
 * the raw reply string to the view once checkResultState accepts it.
 */
package com.daltetix.chadaoforandroid.presenter.frag.statistic;

import android.content.Context;

import com.daltetix.chadaoforandroid.callback.IStatisticIndexCallback;
import com.daltetix.chadaoforandroid.model.frag.main.statistic.StatisticIndexModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.frag.statistic.IStatisticIndexView;

public class StatisticIndexPresenter extends BasePresenter<IStatisticIndexView, StatisticIndexModel>
    implements IStatisticIndexCallback {
    public StatisticIndexPresenter(Context context, IStatisticIndexView view, StatisticIndexModel model) {
        super(context, view, model);
    }

    /**
     * path is both the netStart tag and the model's request argument, and netStart is called even
     * when model is null, in which case this method starts no request.
     */
    public void sendNetStatisticInfo(String path) {
        netStart(path);
        if (model != null) {
            model.sendNetStatisticInfo(path, this);
        }
    }

    @Override
    public void onStatisticInfoSuc(String result) {
        if (checkResultState(result)) {
            view.onStatisticInfoSuccess(result);
        }
    }
}
