/*
 * Extends IView with one callback taking a CommonResponse of GoodAnalyseResultBean, the same type
 * IGoodAnalyseResultView receives.
 */
package com.daltetix.chadaoforandroid.view.statistic.achieve;

import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.GoodAnalyseResultBean;
import com.daltetix.chadaoforandroid.view.IView;

/**
 * 商品分析 view
 */
public interface IGoodAnalyseManView extends IView {
    void onGoodAnalyseManSuccess(CommonResponse<GoodAnalyseResultBean> response);
}
