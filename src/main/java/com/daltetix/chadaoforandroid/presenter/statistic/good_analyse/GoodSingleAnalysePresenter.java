/*
 * Loads single-good analysis for one or more goods over a date range, page by page, and loads the
 * store list through BaseStoresPresenter. Each request calls netStart with its tag, then the model
 * if present, with this presenter as callback. An accepted response is parsed whole into
 * SingleAnalyseBean for the view.
 */
package com.daltetix.chadaoforandroid.presenter.statistic.good_analyse;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.SingleAnalyseBean;
import com.daltetix.chadaoforandroid.callback.IGoodSingleAnalyseCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.statistic.good_analyse.GoodSingleAnalyseModel;
import com.daltetix.chadaoforandroid.presenter.stores.BaseStoresPresenter;
import com.daltetix.chadaoforandroid.view.statistic.good_analyse.IGoodSingleAnalyseView;

/**
 * des:单品分析 P 层
 */
public class GoodSingleAnalysePresenter extends BaseStoresPresenter<IGoodSingleAnalyseView, GoodSingleAnalyseModel>
        implements IGoodSingleAnalyseCallback {

    public GoodSingleAnalysePresenter(Context context, IGoodSingleAnalyseView view, GoodSingleAnalyseModel model) {
        super(context, view, model);
    }


    /**
     * 请求网络数据列表
     *
     * @param tag   请求Tag
     * @param tabid 商品id，逗号,分割
     */
    public void sendNet(String tag, String fromDate, String endDate, String tabid, int page) {
        netStart(tag);
        if (model != null) {
            // tabid carries the goods ids as one comma-separated string, for example "101,102".
            // The dates and page go with it unchanged.
            model.sendNetSingleGoodInfo(tag, fromDate, endDate, tabid, page, this);
        }
    }

    @Override
    public void onSingleGoodInfoSuc(String data) {
        if (checkResultState(data)) {
            // Parsing happens only when checkResultState accepts the data.
            view.onSingleGoodInfoSuccess(JsonParseHelper.fromJsonObject
                    (data, SingleAnalyseBean.class));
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
