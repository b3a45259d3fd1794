/*
 * Loads a profit statistics page, submits a new entry, and fetches the store list for a shop. Each
 * request calls netStart and then ProfitStatisticModel with this presenter as the callback. Page
 * and submit replies reach the view as raw JSON when checkResultState accepts them.
 */
package com.daltetix.chadaoforandroid.presenter.statistic;

import android.content.Context;

import com.daltetix.chadaoforandroid.callback.IProfitStatisticCallback;
import com.daltetix.chadaoforandroid.model.statistic.ProfitStatisticModel;
import com.daltetix.chadaoforandroid.presenter.stores.BaseStoresPresenter;
import com.daltetix.chadaoforandroid.view.statistic.IProfitStatisticView;

public class ProfitStatisticPresenter extends BaseStoresPresenter<IProfitStatisticView,ProfitStatisticModel> implements IProfitStatisticCallback {
    public ProfitStatisticPresenter(Context context, IProfitStatisticView view, ProfitStatisticModel model) {
        super(context, view, model);
    }

    public void sendNetStores(String shop_id) {
        netStart(shop_id);
        if (model!=null){
            model.sendNetStores(shop_id,this);
        }
    }

    @Override
    public void onPageInfoSuc(String json) {
        // A reply that fails checkResultState never reaches the view.
        if (checkResultState(json)){
            view.onPageInfoSuccess(json);
        }
    }

    @Override
    public void onSubmitSuc(String json) {
        if (checkResultState(json)){
            view.onSubmitSuccess(json);
        }
    }

    /**
     * name and search_type go to the model unchanged.
     */
    public void sendNet(String shop_id, String name, String search_type) {
        netStart(shop_id);
        if (model!=null){
            model.sendNetPageInfo(shop_id,name,search_type,this);
        }
    }

    /**
     * All five entry fields are forwarded as strings in this order. Values such as money are not
     * checked or converted here.
     */
    public void sendNetSubmit(String shop_id, String name, String consumption, String pay_name, String money, String done_on) {
        netStart(shop_id);
        if (model!=null){
            model.sendNetSubmitInfo(shop_id,name,consumption,pay_name,money,done_on,this);
        }
    }
}
