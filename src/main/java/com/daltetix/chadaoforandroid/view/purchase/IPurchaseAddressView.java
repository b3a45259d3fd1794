/*
 * Address-list callbacks: the full list arrives as AddressInfoBean items, while setting a default
 * address and deleting one each report back only a string message.
 */
package com.daltetix.chadaoforandroid.view.purchase;

import com.daltetix.chadaoforandroid.bean.AddressInfoBean;
import com.daltetix.chadaoforandroid.view.IView;

import java.util.List;

public interface IPurchaseAddressView extends IView {

    void onAddressArraySuccess(List<AddressInfoBean> addressList);

    void onDefaultAddressSuccess(String msg);

    void onDelSuccess(String msg);

}
