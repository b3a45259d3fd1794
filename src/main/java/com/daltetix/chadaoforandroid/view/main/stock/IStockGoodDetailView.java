/*
 * Declares one IView callback that receives a single good's details as a StockGoodInfo bean.
 */
package com.daltetix.chadaoforandroid.view.main.stock;

import com.daltetix.chadaoforandroid.bean.StockGoodInfo;
import com.daltetix.chadaoforandroid.view.IView;

public interface IStockGoodDetailView extends IView {
    void onGoodInfoSuccess(StockGoodInfo info);
}
