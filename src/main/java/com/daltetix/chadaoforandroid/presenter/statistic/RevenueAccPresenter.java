/*
 * Loads revenue account data for a shop at three levels: month results, day results filtered by
 * keyword, and paged detail rows, plus the store list. Every request calls netStart and then
 * RevenueAccModel with this presenter as the callback. Replies must pass checkResultState first.
 * The month/day reply is unwrapped to its datas payload, while the detail reply goes to the view
 * as the whole parsed envelope.
 */
package com.daltetix.chadaoforandroid.presenter.statistic;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.RevenueAccountDetailBean;
import com.daltetix.chadaoforandroid.bean.RevenueAccountMonthDayBean;
import com.daltetix.chadaoforandroid.callback.IRevenueAccCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.statistic.RevenueAccModel;
import com.daltetix.chadaoforandroid.presenter.stores.BaseStoresPresenter;
import com.daltetix.chadaoforandroid.view.statistic.IRevenueAccView;

public class RevenueAccPresenter extends BaseStoresPresenter<IRevenueAccView, RevenueAccModel> implements IRevenueAccCallback {


    public RevenueAccPresenter(Context context, IRevenueAccView view, RevenueAccModel model) {
        super(context, view, model);
    }

    /**
     * page goes to the model as it is; no paging state is kept in this presenter.
     */
    public void sendNetRevenueDetail(String shop_id, String date, String keyword, int page) {
        netStart(shop_id);
        if (model!=null){
            model.sendNetRevenueDetail(shop_id,date,keyword,page,this);
        }
    }

    public void sendNetMonth(String shop_id, String date) {
        netStart(shop_id);
        if (model!=null){
            model.sendNetMonth(shop_id,date,this);
        }
    }

    /**
     * keyword goes to the model alongside date, unlike the month request.
     */
    public void sendNetDay(String shop_id, String date,String keyword) {
        netStart(shop_id);
        if (model!=null){
            model.sendNetDay(shop_id,date,keyword,this);
        }
    }

    @Override
    public void onRevenueInfoSuc(String json) {
        if (checkResultState(json)){
            // Parses the reply as RevenueAccountMonthDayBean and passes on its datas payload.
            RevenueAccountMonthDayBean revenueAccountMonthDayBean = JsonParseHelper.fromJsonObject(json, RevenueAccountMonthDayBean.class).datas;
            view.onRevenueInfoSuccess(revenueAccountMonthDayBean);
        }
    }

    @Override
    public void onRevenueDetailSuc(String json) {
        if (checkResultState(json)){
            // The detail reply keeps its whole envelope, not just datas.
            view.onRevenueDetailSuccess(JsonParseHelper.fromJsonObject(json, RevenueAccountDetailBean.class));
        }
    }

    public void sendNetStores(String shop_id) {
        netStart(shop_id);
        if (model!=null){
            model.sendNetStores(shop_id,this);
        }
    }
}
