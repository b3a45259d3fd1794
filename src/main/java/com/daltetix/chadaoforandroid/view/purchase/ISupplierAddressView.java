/*
 * One callback that delivers supplier address information as a list of strings.
 */
package com.daltetix.chadaoforandroid.view.purchase;

import com.daltetix.chadaoforandroid.view.IView;

import java.util.List;

public interface ISupplierAddressView extends IView {

    void onAddressInfoSuccess(List<String> addressInfoList);

}
