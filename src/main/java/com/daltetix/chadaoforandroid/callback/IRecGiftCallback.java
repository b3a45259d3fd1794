/*
 * Extends ICallback with three handlers, each passed a String result.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IRecGiftCallback extends ICallback {

    void onGoodTypeSuc(String result);

    void onGoodsSuc(String result);

    void onSaveCartSuc(String result);
}
