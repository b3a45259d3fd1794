/*
 * Extends ICallback with two handlers, each given a String result.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IPurchaseGoodArrCallback extends ICallback {

    void onPurchaseGoodSuc(String result);

    void onBrandSuc(String result);
}
