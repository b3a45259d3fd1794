/*
 * Extends ICallback with two handlers, each receiving a String result.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IPurchaseOrderPayCallback extends ICallback {

    void onOrderInfoSuc(String result);

    void onOrderPayResultSuc(String result);
}
