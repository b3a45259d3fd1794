/*
 * Inherits IRecOrderInfoCallback's methods and adds one more taking a String.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IBillDueInfoCallback extends IRecOrderInfoCallback {

    void onConfirmBillDueSuc(String response);
}
