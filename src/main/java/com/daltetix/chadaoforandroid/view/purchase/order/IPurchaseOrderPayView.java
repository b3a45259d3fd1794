/*
 * Pay callbacks: order info arrives as a PurchaseOrderInfoBean, and the payment result arrives as
 * a string message.
 */
package com.daltetix.chadaoforandroid.view.purchase.order;

import com.daltetix.chadaoforandroid.bean.PurchaseOrderInfoBean;
import com.daltetix.chadaoforandroid.view.IView;

public interface IPurchaseOrderPayView extends IView {

    void getOrderInfoSuccess(PurchaseOrderInfoBean purchaseOrderInfoBean);

    void getOrderPayResultSuccess(String msg);

}
