/*
 * Loads individual performance data for a shop from a start date and saves performance targets.
 * Requests go through netStart and IndividualAccModel with this presenter as the callback. The
 * info reply is unwrapped to its datas IndividualBean, while the target-save reply reaches the
 * view as raw JSON. Each reply is passed on only when checkResultState accepts it.
 */
package com.daltetix.chadaoforandroid.presenter.statistic;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.IndividualBean;
import com.daltetix.chadaoforandroid.callback.IIndividualAccCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.statistic.IndividualAccModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.statistic.IIndividualAccView;

public class IndividualAccPresenter extends BasePresenter<IIndividualAccView,IndividualAccModel> implements IIndividualAccCallback{
    public IndividualAccPresenter(Context context, IIndividualAccView view, IndividualAccModel model) {
        super(context, view, model);
    }

    public void sendNetIndividualInfo(String shop_id, String startDate) {
        netStart(shop_id);
        if (model!=null){
            model.sendNetGetIndividualPerformInfo(shop_id,startDate,this);
        }
    }

    @Override
    public void onIndividualAccInfoSuccess(String json) {
        if (checkResultState(json)){
            // Only the datas payload of the parsed envelope is passed on.
            IndividualBean individualBean = JsonParseHelper.fromJsonObject(json, IndividualBean.class).datas;
            view.onIndividualAccInfoSuccess(individualBean);
        }
    }

    @Override
    public void onSetDeedsSuccess(String json) {
        if (checkResultState(json)){
            view.onSetDeedsSuccess(json);
        }
    }

    /**
     * targets is forwarded as a single string, so any encoding of several targets is done by the
     * caller.
     */
    public void sendNetTarget(String shop_id, String targets) {
        netStart(shop_id);
        if (model!=null){
            model.sendNetSaveTargetInfo(shop_id,targets,this);
        }
    }
}
