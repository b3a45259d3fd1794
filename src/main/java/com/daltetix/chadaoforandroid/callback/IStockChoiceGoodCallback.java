/*
 * Extends ICallback with two handlers, each receiving a String result.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IStockChoiceGoodCallback extends ICallback {
    void onGoodTypeSuc(String result);

    void onGoodsSuc(String result);
}
