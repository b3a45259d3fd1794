/*
 * Declares IView callbacks that receive the stores as StoreAllBean entries and the string result
 * of creating a new allot.
 */
package com.daltetix.chadaoforandroid.view.main.stock;

import com.daltetix.chadaoforandroid.bean.StoreAllBean;
import com.daltetix.chadaoforandroid.view.IView;

import java.util.List;

public interface IStockAllotNewView extends IView {
    void onStoresSuccess(List<StoreAllBean> infoBeans);

    void onNewAllotSuccess(String result);
}
