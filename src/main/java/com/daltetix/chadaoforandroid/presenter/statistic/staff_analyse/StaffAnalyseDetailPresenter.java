/*
 * Drives a staff detail screen through the revenue view and callback interfaces, offering monthly,
 * daily and per-staff detail requests. Each send method calls netStart with its tag, then forwards
 * to the model with this presenter as callback when the model exists. Replies arrive through
 * onRevenueInfoSuc, which passes the datas of a RevenueAccountMonthDayBean, and
 * onRevenueDetailSuc, which passes the whole RevenueAccountDetailBean, each only after
 * checkResultState approves.
 */
package com.daltetix.chadaoforandroid.presenter.statistic.staff_analyse;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.RevenueAccountDetailBean;
import com.daltetix.chadaoforandroid.bean.RevenueAccountMonthDayBean;
import com.daltetix.chadaoforandroid.callback.IRevenueAccCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.statistic.staff_analyse.StaffAnalyseDetailModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.statistic.IRevenueAccView;

public class StaffAnalyseDetailPresenter extends BasePresenter<IRevenueAccView, StaffAnalyseDetailModel>
        implements IRevenueAccCallback {

    public StaffAnalyseDetailPresenter(Context context, IRevenueAccView view, StaffAnalyseDetailModel model) {
        super(context, view, model);
    }

    @Override
    public void onStoresSuc(String json) {

    }

    @Override
    public void onRevenueInfoSuc(String json) {
        if (checkResultState(json)) {
            view.onRevenueInfoSuccess(JsonParseHelper.fromJsonObject(json, RevenueAccountMonthDayBean.class).datas);
        }
    }

    @Override
    public void onRevenueDetailSuc(String json) {
        if (checkResultState(json)) {
            view.onRevenueDetailSuccess(JsonParseHelper.fromJsonObject(json, RevenueAccountDetailBean.class));
        }
    }

    public void sendNetDetail(String tag, String sTime, String staff_id, String eTime, int shopPage) {
        netStart(tag);
        if (model!=null){
            // Arguments are reordered here: a call with (tag, sTime, staff_id, eTime, page)
            // reaches the model as (tag, sTime, eTime, page, staff_id).
            model.sendNetStaffDetail(tag, sTime,eTime,shopPage,staff_id,this);
        }
    }

    public  void sendNetMonth(String tag, String sTime, String eTime) {
        netStart(tag);
        if (model!=null){
            // The monthly request carries no staff id, only the tag and time range.
            model.sendNetMonth(tag,sTime,eTime, this);
        }
    }

    public  void sendNetDay(String tag, String sTime, String StaffId, String eTime) {
        netStart(tag);
        if (model!=null){
            // As with the detail request, StaffId moves behind eTime when passed to the model.
            model.sendNetDay(tag,sTime,eTime,StaffId,this);
        }
    }

}
