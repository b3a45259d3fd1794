/*
 * Builds on IStoresView with a single callback receiving a CommonResponse of SingleAnalyseBean,
 * not the bare bean.
 */
package com.daltetix.chadaoforandroid.view.statistic.good_analyse;

import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.SingleAnalyseBean;
import com.daltetix.chadaoforandroid.view.stores.IStoresView;

/**
 * 单品分析 view
 */
public interface IGoodSingleAnalyseView extends IStoresView {
    void onSingleGoodInfoSuccess(CommonResponse<SingleAnalyseBean> response);
}
