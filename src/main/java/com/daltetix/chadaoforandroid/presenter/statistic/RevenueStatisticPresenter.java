/*
 * Requests revenue statistics for a shop filtered by keyword, and fetches the shop's store list.
 * Both requests call netStart and then RevenueStatisticModel with this presenter as the callback.
 * Replies reach the view only once checkResultState accepts them: the statistics as raw JSON, and
 * the stores reply unwrapped to its datas and reduced to shop_list.
 */
package com.daltetix.chadaoforandroid.presenter.statistic;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.CompanyManagerObj;
import com.daltetix.chadaoforandroid.callback.IRevenueStatisticCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.statistic.RevenueStatisticModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.statistic.IRevenueStatisticView;

public class RevenueStatisticPresenter extends BasePresenter<IRevenueStatisticView,RevenueStatisticModel> implements IRevenueStatisticCallback{


    public RevenueStatisticPresenter(Context context, IRevenueStatisticView view, RevenueStatisticModel model) {
        super(context, view, model);
    }

    public void sendNetInfo(String shop_id, String keyword) {
        netStart(shop_id);
        if (model!=null){
            // keyword is forwarded unchanged.
            model.sendNetRevenueInfo(shop_id,keyword,this);
        }
    }

    @Override
    public void onResultSuc(String json) {
        if (checkResultState(json)){
            view.onResultSuccess(json);
        }
    }

    @Override
    public void onStoresSuc(String json) {
        if (checkResultState(json)){
            CompanyManagerObj companyManagerObj = JsonParseHelper.fromJsonObject(json, CompanyManagerObj.class).datas;
            // The view receives only shop_list, not the rest of the datas payload.
            view.onStoresSuccess(companyManagerObj.shop_list);
        }
    }

    public void sendNetStores(String shop_id) {
        netStart(shop_id);
        if (model!=null){
            model.sendNetStores(shop_id,this);
        }
    }
}
