/*
 * Extends IStoresView, unlike IGoodAnalyseManView, with one callback receiving the same
 * CommonResponse of GoodAnalyseResultBean type.
 */
package com.daltetix.chadaoforandroid.view.statistic.good_analyse;

import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.GoodAnalyseResultBean;
import com.daltetix.chadaoforandroid.view.stores.IStoresView;

/**
 * 商品分析 结果 view
 */
public interface IGoodAnalyseResultView extends IStoresView {
    void onGoodInfoSuccess(CommonResponse<GoodAnalyseResultBean> response);
}
