/*
 * Declares IView callbacks for company search: both deliver ShopListBean lists, one with fetched
 * companies and one with history entries.
 */
package com.daltetix.chadaoforandroid.view.main.stock;

import com.daltetix.chadaoforandroid.bean.ShopListBean;
import com.daltetix.chadaoforandroid.view.IView;

import java.util.List;

public interface IShopSearchView extends IView {
    void onCompanySuccess(List<ShopListBean> infoBeans);

    void onComHistoryLists(List<ShopListBean> infoBeans);
}
