/*
 * Extends ICallback with five handlers, each receiving a String result; implementers must define
 * all five.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IPurchaseOrderDetailCallback extends ICallback {

    void onOrderDetailSuc(String result);

    void onCancelOrderSuc(String result);

    void onConfirmTakeGoodsSuc(String result);

    void onDeleteOrderSuc(String result);

    void onPurseSuc(String result);
}
