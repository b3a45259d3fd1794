/*
 * Declares one IView callback that receives a stock order's details as a StockSnDetailBean.
 */
package com.daltetix.chadaoforandroid.view.main.stock;

import com.daltetix.chadaoforandroid.bean.StockSnDetailBean;
import com.daltetix.chadaoforandroid.view.IView;

public interface IStockOrderDetailView extends IView {
    void onStockDetailSuccess(StockSnDetailBean info);
}
