/*
 * Single callback delivering order data after a payment as a String.
 */
package com.daltetix.chadaoforandroid.view.main.member;

import com.daltetix.chadaoforandroid.view.IView;

public interface IRecPaySucView extends IView {
    void onOrderInfoSuccess(String orderData);
}
