/*
 * Receives goods analysis results wrapped in CommonResponse; unlike the store-based analysis
 * views, it extends IView directly.
 */
package com.daltetix.chadaoforandroid.view.statistic.stock_analyse;

import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.GoodAnalyseResultBean;
import com.daltetix.chadaoforandroid.view.IView;

public interface IStockCompareView extends IView {

    void onGoodsSuccess(CommonResponse<GoodAnalyseResultBean> info);
}
