/*
 * Receives a StockSortBean; it extends IView only, so it has no store list callback.
 */
package com.daltetix.chadaoforandroid.view.statistic.stock_analyse;

import com.daltetix.chadaoforandroid.bean.StockSortBean;
import com.daltetix.chadaoforandroid.view.IView;

public interface IStockTurnOverView extends IView {
    void onGoodsSuccess(StockSortBean bean);
}
