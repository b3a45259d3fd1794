/*
 * Extends IStoresView with one callback that is handed the whole CommonResponse of
 * StatisticStockValueBean rather than a bare bean.
 */
package com.daltetix.chadaoforandroid.view.statistic;

import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.StatisticStockValueBean;
import com.daltetix.chadaoforandroid.view.stores.IStoresView;

/**
 * 店铺价值 view
 */
public interface IStoreValueStatisticView extends IStoresView {
    void onStoreValuesSuccess(CommonResponse<StatisticStockValueBean> response);
}
