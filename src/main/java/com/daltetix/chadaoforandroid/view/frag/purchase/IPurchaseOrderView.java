/*
 * Callbacks for a purchase order list: the order page arrives as a typed CommonResponse, while the
 * cart, cancel and delete results arrive as plain Strings.
 */
package com.daltetix.chadaoforandroid.view.frag.purchase;

import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.PurchaseOrderBean;
import com.daltetix.chadaoforandroid.view.IView;

public interface IPurchaseOrderView extends IView {

    void onOrderInfoSuccess(CommonResponse<PurchaseOrderBean> beanCommonResponse);

    void onCartSuccess(String o);

    void onOrderCancelSuccess(String o);

    void onOrderDelSuccess(String o);

}
