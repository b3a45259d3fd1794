/*
 * Supplier data arrives as SupplierDataBean wrapped in a CommonResponse, and the focus and
 * cancel-focus actions each return a string through their own callback, matching
 * ISupplierDetailView.
 */
package com.daltetix.chadaoforandroid.view.purchase;

import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.SupplierDataBean;
import com.daltetix.chadaoforandroid.view.IView;

public interface ISupplierView extends IView {

    void onSupplierSuccess(CommonResponse<SupplierDataBean> supplierDataBeanCommonResponse);

    void onFocusSuccess(String msg);

    void onCancelFocusSuccess(String msg);

}
