/*
 * Supplier detail arrives as a SupplierDetailBean, while the focus and cancel-focus actions each
 * report back through their own string callback.
 */
package com.daltetix.chadaoforandroid.view.purchase;

import com.daltetix.chadaoforandroid.bean.SupplierDetailBean;
import com.daltetix.chadaoforandroid.view.IView;

/**供应商详情View
 */
public interface ISupplierDetailView extends IView {

    void onSupplierInfoSuccess(SupplierDetailBean supplierDetailBean);

    void onFocusSuccess(String msg);

    void onCancelFocusSuccess(String msg);

}
