/*
 * Inherits store list delivery and adds one callback taking a StatisticOrderObj, passed bare
 * rather than inside CommonResponse.
 */
package com.daltetix.chadaoforandroid.view.statistic.order_analyse;

import com.daltetix.chadaoforandroid.bean.StatisticOrderObj;
import com.daltetix.chadaoforandroid.view.stores.IStoresView;

/**
 * @Description 下单商品分析界面
 */
public interface IOrderGoodAnalyseView extends IStoresView {
    void onOrderAnalyseSuccess(StatisticOrderObj bean);
}
