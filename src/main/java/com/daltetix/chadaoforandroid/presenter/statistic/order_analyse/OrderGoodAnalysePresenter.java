/*
 * Fetches order and goods analysis for a time range and display type, and the store list. Each
 * send method calls netStart with its tag before asking the model, and skips the model call when
 * the model is null. Replies come back through this presenter as callback; onOrderAnalyseSuc
 * parses the JSON as a StatisticOrderObj and hands the view only its datas field.
 */
package com.daltetix.chadaoforandroid.presenter.statistic.order_analyse;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.StatisticOrderObj;
import com.daltetix.chadaoforandroid.callback.IOrderGoodAnalyseCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.statistic.order_ananlyse.OrderGoodAnalyseModel;
import com.daltetix.chadaoforandroid.presenter.stores.BaseStoresPresenter;
import com.daltetix.chadaoforandroid.view.statistic.order_analyse.IOrderGoodAnalyseView;

public class OrderGoodAnalysePresenter extends BaseStoresPresenter<IOrderGoodAnalyseView, OrderGoodAnalyseModel>
        implements IOrderGoodAnalyseCallback {

    public OrderGoodAnalysePresenter(Context context, IOrderGoodAnalyseView view, OrderGoodAnalyseModel model) {
        super(context, view, model);
    }

    public void sendNetStores(String tag) {
        netStart(tag);
        if (model != null) {
            model.sendNetStores(tag, this);
        }
    }

    @Override
    public void onOrderAnalyseSuc(String json) {
        if (checkResultState(json)) {
            // A reply that fails checkResultState is not parsed here, so the view gets nothing for
            // it.
            view.onOrderAnalyseSuccess(JsonParseHelper.fromJsonObject(json, StatisticOrderObj.class).datas);
        }
    }

    /**
     * 获取订单数据
     *
     * @param mTag      唯一标识
     * @param sTime     开始时间
     * @param eTime     结束时间
     * @param type 展示类型
     */
    public void sendNetOrderGoodsInfo(String mTag, String sTime, String eTime, String type) {
        netStart(mTag);
        if (model != null) {
            // No page index is part of this request; only the time range and display type go with
            // the tag.
            model.sendNetOrderGoodsInfo(mTag, sTime, eTime, type, this);
        }
    }

}
