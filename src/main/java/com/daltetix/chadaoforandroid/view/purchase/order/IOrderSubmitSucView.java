/*
 * Three string callbacks, delivering order info, order pay info and balance order pay info
 * respectively.
 */
package com.daltetix.chadaoforandroid.view.purchase.order;

import com.daltetix.chadaoforandroid.view.IView;

public interface IOrderSubmitSucView extends IView {

    void getOrderInfoSuccess(String data);

    void getOrderPayInfoSuccess(String data);

    void getBalanceOrderPayInfoSuccess(String data);

}
