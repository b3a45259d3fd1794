/*
 * Feeds the store value statistics screen and builds on BaseStoresPresenter. One request fetches
 * store values for the given stores, record date and page; another fetches the store list through
 * the same model. Both call netStart with their tag before reaching the model. The values response
 * is parsed whole into StatisticStockValueBean once checkResultState accepts it.
 */
package com.daltetix.chadaoforandroid.presenter.statistic;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.StatisticStockValueBean;
import com.daltetix.chadaoforandroid.callback.IStoreValueStatisticCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.statistic.StoreValueStatisticModel;
import com.daltetix.chadaoforandroid.presenter.stores.BaseStoresPresenter;
import com.daltetix.chadaoforandroid.view.statistic.IStoreValueStatisticView;

/**
 * des:门店价值统计 p
 */
public class StoreValueStatisticPresenter extends BaseStoresPresenter<IStoreValueStatisticView, StoreValueStatisticModel>
        implements IStoreValueStatisticCallback {

    public StoreValueStatisticPresenter(Context context, IStoreValueStatisticView view, StoreValueStatisticModel model) {
        super(context, view, model);
    }


    /**
     * 请求网络门店价值
     *
     * @param tag     请求Tag
     * @param storeid 门店id，逗号,分割
     */
    public void sendNetStoreValues(String tag, String storeid, int page_next, String record_date) {
        netStart(tag);
        if (model != null) {
            // The model takes record_date before page_next, which is the reverse of this method's
            // own parameter order.
            model.sendNetStoreValues(tag, storeid, record_date, page_next, this);
        }
    }

    @Override
    public void onStoreValuesSuccess(String data) {
        if (checkResultState(data)) {
            // The whole parsed bean goes to the view rather than a single field of it.
            view.onStoreValuesSuccess(JsonParseHelper.fromJsonObject
                    (data, StatisticStockValueBean.class));
        }
    }

    /**
     * 请求网络门店列表
     *
     * @param tag 请求Tag
     */
    public void sendNetStores(String tag) {
        netStart(tag);
        if (model != null) {
            model.sendNetStores(tag, this);
        }
    }
}
