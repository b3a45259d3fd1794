/*
 * Inherits the order info and order state hooks, and adds confirmation of a pay-on-leave status.
 */
package com.daltetix.chadaoforandroid.view.bill.good;

public interface IBillDueInfoView extends IRecOrderView {

    /**
     * 确认离店付状态
     */
    void onConfirmBillDueSuccess(String data);
}
