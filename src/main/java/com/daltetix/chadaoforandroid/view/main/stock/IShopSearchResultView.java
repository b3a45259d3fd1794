/*
 * Declares one IView callback that receives the found stores as a list of StoreAllBean entries.
 */
package com.daltetix.chadaoforandroid.view.main.stock;

import com.daltetix.chadaoforandroid.bean.StoreAllBean;
import com.daltetix.chadaoforandroid.view.IView;

import java.util.List;

public interface IShopSearchResultView extends IView {
    void onStoreInfoSuccess(List<StoreAllBean> infoBeans);
}
