/*
 * ICallback plus a single method that takes a String.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IBillDueCallback extends ICallback {
    void onBillsDueSuc(String response);
}
