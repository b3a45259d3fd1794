/*
 * Requests bills-due statistics for a shop over a start and end date and gives the view the parsed
 * result. It extends BaseStoresPresenter, and also has a store-list request that goes to the model
 * with this presenter as the callback.
 */
package com.daltetix.chadaoforandroid.presenter.statistic;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.BillsDueStatisticBean;
import com.daltetix.chadaoforandroid.callback.IBillsDueStatisticCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.statistic.BillsDueStatisticModel;
import com.daltetix.chadaoforandroid.presenter.stores.BaseStoresPresenter;
import com.daltetix.chadaoforandroid.view.statistic.IBillsDueStatisticView;

public class BillsDueStatisticPresenter extends BaseStoresPresenter<IBillsDueStatisticView,BillsDueStatisticModel> implements IBillsDueStatisticCallback {
    public BillsDueStatisticPresenter(Context context, IBillsDueStatisticView view, BillsDueStatisticModel model) {
        super(context, view, model);
    }

    /**
     * Both dates are passed through untouched, so their format is whatever the model expects.
     */
    public void sendNet(String shop_id,String startDate,String endDate) {
        netStart(shop_id);
        if (model!=null){
            model.sendNetGetBillsDue(shop_id,startDate,endDate,this);
        }
    }

    @Override
    public void onInfoSuc(String json) {
        if (checkResultState(json)){
            // Only the datas payload of the parsed BillsDueStatisticBean envelope reaches the
            // view.
            BillsDueStatisticBean billsDueStatisticBean = JsonParseHelper.fromJsonObject(json, BillsDueStatisticBean.class).datas;
            view.onInfoSuccess(billsDueStatisticBean);
        }
    }

    public void sendNetStores(String shop_id) {
        netStart(shop_id);
        if (model!=null){
            model.sendNetStores(shop_id,this);
        }
    }
}
