/*
 * Extends ICallback with two handlers, each receiving a String result.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IRecGoodCartCallback extends ICallback {

    void onCartGoodsSuc(String result);

    void onClearCartSuc(String result);
}
