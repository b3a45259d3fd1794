/*
 * Adds two String-taking callbacks to the ICallback contract.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IFastArrivalStateCallback extends ICallback {

    void onOrderDetailSuc(String response);

    void onLeadInSuc(String response);
}
