/*
 * Drives the goods analysis screen with three requests. The first fetches goods sales for a store
 * by record date and order date, with paging. The second fetches slow-selling goods, paged by the
 * same two dates. The third fetches the store list. The sales and slow-selling requests call
 * netStart before the model, while the store list request calls the model directly. An accepted
 * sales response is parsed into GoodsAnalyseBean for the view.
 */
package com.daltetix.chadaoforandroid.presenter.statistic.good_analyse;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.GoodsAnalyseBean;
import com.daltetix.chadaoforandroid.callback.IGoodAnalyseCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.statistic.good_analyse.GoodAnalyseModel;
import com.daltetix.chadaoforandroid.presenter.stores.BaseStoresPresenter;
import com.daltetix.chadaoforandroid.view.statistic.good_analyse.IGoodAnalyseView;

/**
 * des:商品分析 P
 */
public class GoodAnalysePresenter extends BaseStoresPresenter<IGoodAnalyseView, GoodAnalyseModel>
        implements IGoodAnalyseCallback {

    public GoodAnalysePresenter(Context context, IGoodAnalyseView view, GoodAnalyseModel model) {
        super(context, view, model);
    }


    /**
     * 请求网络商品销售列表
     *
     * @param tag 请求Tag
     */
    public void sendNetSalesGoods(String tag, String record_date, String order_date, String store_id, int page_next) {
        netStart(tag);
        if (model != null) {
            // record_date and order_date come before store_id and page_next, the same order as
            // this method's parameters.
            model.sendNetSalesGoods(tag, record_date, order_date, store_id, page_next, this);
        }
    }

    @Override
    public void onGoodsSuccess(String data) {
        if (checkResultState(data)) {
            // The whole bean reaches the view, and only when checkResultState returns true.
            view.onGoodsSuccess(JsonParseHelper.fromJsonObject
                    (data, GoodsAnalyseBean.class));
        }
    }

    /**
     * 请求网络门店列表
     *
     * @param tag 请求Tag
     */
    public void sendNetStores(String tag) {
        if (model != null) {
            model.sendNetStores(tag, this);
        }
    }

    /**
     * 请求网络滞销商品
     *
     * @param tag
     * @param record_date
     * @param order_date
     * @param page
     */
    public void sendNetPoorGoods(String tag, String record_date, String order_date, int page) {
        netStart(tag);
        if (model != null) {
            // This request carries no store id, only the two dates and the page number.
            model.sendNetPoorGoods(tag, record_date, order_date, page, this);
        }
    }
}
