/*
 * Extends IView with four callbacks: one receives a CompanyStoreBean, two receive a String, and
 * one receives a list of PermissionShopBean.
 */
package com.daltetix.chadaoforandroid.view.mine.permission;

import com.daltetix.chadaoforandroid.bean.CompanyStoreBean;
import com.daltetix.chadaoforandroid.bean.PermissionShopBean;
import com.daltetix.chadaoforandroid.view.IView;

import java.util.List;

public interface IEditFirmPerView extends IView {
    void onPersonInfoSuccess(CompanyStoreBean companyStoreBean);
    void onEditSuccess(String result);
    void onSavePerSuccess(String result);
    void onStoresSuccess(List<PermissionShopBean> permissionShopBeans);
}
