/*
 * Loads and saves performance settings: a staff member's performance info, a list of times, and
 * performance values saved either for a whole store or for one staff member. Requests start with
 * netStart and go through PerformSetModel with this presenter as the callback. Each reply must
 * pass checkResultState before it reaches the view. The performance and times replies are first
 * unwrapped from their datas payload.
 */
package com.daltetix.chadaoforandroid.presenter.staff;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.PerformanceBean;
import com.daltetix.chadaoforandroid.bean.TimesResultBean;
import com.daltetix.chadaoforandroid.callback.IPerformSetCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.staff.PerformSetModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.staff.IPerformSetView;

public class PerformSetPresenter extends BasePresenter<IPerformSetView,PerformSetModel> implements IPerformSetCallback{

    public PerformSetPresenter(Context context, IPerformSetView view, PerformSetModel model) {
        super(context, view, model);
    }


    /**
     * Requests the staff performance info that onPerformsSuc later unwraps into a PerformanceBean.
     */
    public void sendNetDeeps(String shop_id, String staff_id) {
        netStart(shop_id);
        if (model!=null){
            model.sendNetStaffPerformInfo(shop_id,staff_id,this);
        }
    }

    @Override
    public void onPerformsSuc(String json) {
        if (checkResultState(json)){
            // Only the datas payload of the parsed envelope reaches the view.
            PerformanceBean performanceBean = JsonParseHelper.fromJsonObject(json, PerformanceBean.class).datas;
            view.onPerformsSuccess(performanceBean);
        }
    }

    @Override
    public void onSetDeedSuc(String json) {
        if (checkResultState(json)){
            view.onSetDeedSuccess(json);
        }
    }

    @Override
    public void onTimesSuc(String json) {
        if (checkResultState(json)){
            TimesResultBean timesResultBean = JsonParseHelper.fromJsonObject(json, TimesResultBean.class).datas;
            // Only the time field of the unwrapped TimesResultBean reaches the view.
            view.onTimesSuccess(timesResultBean.time);
        }
    }

    public void sendNetTimes(String shop_id) {
        netStart(shop_id);
        if (model!=null){
            model.sendNetStaffTime(shop_id,this);
        }
    }

    /**
     * The model takes deeps before key, the reverse of this method's parameter order. Swapping the
     * arguments here would send each value in the other's place.
     */
    public void sendNetSetStoreDeed(String shop_id, String key, String deeps) {
        netStart(shop_id);
        if (model!=null){
            model.sendNetSaveStorePerform(shop_id,deeps,key,this);
        }
    }

    /**
     * Same reversal of deeps and key, with staff_id added last for the per-staff save.
     */
    public void sendNetSetDeed(String shop_id, String key, String deeps, String staff_id) {
        netStart(shop_id);
        if (model!=null){
            model.sendNetSaveStaffPerform(shop_id,deeps,key,staff_id,this);
        }
    }
}
