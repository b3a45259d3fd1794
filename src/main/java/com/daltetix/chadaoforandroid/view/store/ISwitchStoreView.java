/*
 * Callbacks that receive the company list, a company id to save as the default, and a token passed
 * to switchStore.
 */
package com.daltetix.chadaoforandroid.view.store;

import com.daltetix.chadaoforandroid.bean.CompanyList;
import com.daltetix.chadaoforandroid.view.IView;

import java.util.List;

public interface ISwitchStoreView extends IView {

    void saveDefaultStore(String companyId);

    void switchStore(String token);

    void storeList(List<CompanyList> companyLists);
}
