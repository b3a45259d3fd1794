/*
 * Loads the list of selectable times for a shop, and an individual ranking for a chosen time and
 * task. Both requests start with netStart and go to IndividualRankModel with this presenter as the
 * callback. Each reply must pass checkResultState and is unwrapped from its datas payload before
 * reaching the view. The times reply is further reduced to its time field.
 */
package com.daltetix.chadaoforandroid.presenter.statistic;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.IndividualRankBean;
import com.daltetix.chadaoforandroid.bean.TimesResultBean;
import com.daltetix.chadaoforandroid.callback.IIndividualRankCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.statistic.IndividualRankModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.statistic.IIndividualRankView;

public class IndividualRankPresenter extends BasePresenter<IIndividualRankView,IndividualRankModel> implements IIndividualRankCallback {

    public IndividualRankPresenter(Context context, IIndividualRankView view, IndividualRankModel model) {
        super(context, view, model);
    }


    public void sendNetTimes(String shop_id) {
        netStart(shop_id);
        if (model!=null){
            model.sendNetGetTimeList(shop_id,this);
        }
    }

    @Override
    public void onRankSuc(String json) {
        if (checkResultState(json)){
            // The view receives the datas payload, not the whole envelope.
            IndividualRankBean result = JsonParseHelper.fromJsonObject(json, IndividualRankBean.class).datas;
            view.onRankSuccess(result);
        }
    }

    @Override
    public void onTimeSuc(String json) {
        if (checkResultState(json)){
            TimesResultBean timesResultBean = JsonParseHelper.fromJsonObject(json, TimesResultBean.class).datas;
            // Only the time field of the payload is passed on.
            view.onTimeSuccess(timesResultBean.time);
        }
    }

    /**
     * The model receives task before time, the reverse of this method's parameter order. Swapping
     * the arguments here would change the query.
     */
    public void sendNetIndividualRank(String shop_id, String time, String task) {
        netStart(shop_id);
        if (model!=null){
            model.sendNetIndividualList(shop_id,task,time,this);
        }
    }
}
