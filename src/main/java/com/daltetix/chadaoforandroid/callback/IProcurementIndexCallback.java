/*
 * Extends ICallback with two handlers, each receiving a String result.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IProcurementIndexCallback extends ICallback {
    void onPurchaseInfoSuccess(String result);

    void onGoodInfoSuc(String result);
}
