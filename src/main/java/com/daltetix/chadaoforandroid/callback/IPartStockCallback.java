/*
 * Extends ICallback with a single handler passed a String result.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IPartStockCallback extends ICallback {

    void onPartStockSuc(String result);
}
