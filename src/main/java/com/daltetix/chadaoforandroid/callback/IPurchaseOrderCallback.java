/*
 * Extends ICallback with four handlers, each one passed a String result.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IPurchaseOrderCallback extends ICallback {

    void onOrderInfoSuc(String result);

    void onOrderCancelSuc(String result);

    void onOrderDelSuc(String result);

    void onCartSuc(String result);
}
