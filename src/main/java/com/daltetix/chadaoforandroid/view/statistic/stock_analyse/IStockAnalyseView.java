/*
 * Store list view that also receives stock page data as a raw string.
 */
package com.daltetix.chadaoforandroid.view.statistic.stock_analyse;

import com.daltetix.chadaoforandroid.view.stores.IStoresView;

public interface IStockAnalyseView extends IStoresView {

    void onStockPageInfoSuccess(String datas);
}
