/*
 * Order detail callbacks: the detail itself arrives as a PurchaseOrderDetailBean, while confirming
 * receipt, cancelling, deleting and nextPurse each report back only a string message.
 */
package com.daltetix.chadaoforandroid.view.purchase.order;

import com.daltetix.chadaoforandroid.bean.PurchaseOrderDetailBean;
import com.daltetix.chadaoforandroid.view.IView;

public interface IPurchaseOrderDetailView extends IView {

    void confirmTakeGoodSuccess(String msg);

    void cancelOrderSuccess(String msg);

    void deleteOrderSuccess(String msg);

    void getOrderDetailSuccess(PurchaseOrderDetailBean purchaseOrderDetailBean);

    void nextPurseSuccess(String msg);

}
