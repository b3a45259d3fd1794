/*
 * Loads goods analysis results page by page, filtered by category, sub-category, brands, stores
 * and a date range. It also loads the store list. Both requests call netStart with the tag, then
 * call the model when it is present, passing this presenter as callback. An accepted goods
 * response is parsed whole into GoodAnalyseResultBean for the view.
 */
package com.daltetix.chadaoforandroid.presenter.statistic.good_analyse;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.GoodAnalyseResultBean;
import com.daltetix.chadaoforandroid.callback.IGoodAnalyseResultCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.statistic.good_analyse.GoodAnalyseResultModel;
import com.daltetix.chadaoforandroid.presenter.stores.BaseStoresPresenter;
import com.daltetix.chadaoforandroid.view.statistic.good_analyse.IGoodAnalyseResultView;

/**
 * des:商品分析-> 商品分析结果 p
 */
public class GoodAnalyseResultPresenter extends BaseStoresPresenter<IGoodAnalyseResultView, GoodAnalyseResultModel>
        implements IGoodAnalyseResultCallback {

    public GoodAnalyseResultPresenter(Context context, IGoodAnalyseResultView view, GoodAnalyseResultModel model) {
        super(context, view, model);
    }


    /**
     * 请求网络商品分析列表
     *
     * @param tag            请求Tag
     * @param isSearchResult true:查询结果、false 商品列表
     */
    public void sendNetGetGoodList(String tag, String category, String sub_category, String brands, String stores,
                                   String date_from, int date_to, int page_num, boolean isSearchResult) {
        netStart(tag);
        if (model != null) {
            // date_from is a String and date_to an int; both pass through without conversion,
            // along with the filter strings and page_num. Brands and stores each travel as a
            // single string.
            model.sendNetAnalyseGoods(tag, category, sub_category, brands,  stores,

                    date_from, date_to, page_num, this);
        }
    }

    @Override
    public void onGoodInfoSuc(String data) {
        if (checkResultState(data)) {
            // The raw data is parsed only when checkResultState accepts it.
            view.onGoodInfoSuccess(JsonParseHelper.fromJsonObject
                    (data, GoodAnalyseResultBean.class));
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
