/*
 * Extends IStoresView with one callback that is handed a CommonResponse of GoodsAnalyseBean,
 * wrapper included.
 */
package com.daltetix.chadaoforandroid.view.statistic.good_analyse;

import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.GoodsAnalyseBean;
import com.daltetix.chadaoforandroid.view.stores.IStoresView;

/**
 * 分析页 view
 */
public interface IGoodAnalyseView extends IStoresView {
    void onGoodsSuccess(CommonResponse<GoodsAnalyseBean> response);
}
