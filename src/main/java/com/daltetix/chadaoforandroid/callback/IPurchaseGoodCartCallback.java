/*
 * Extends ICallback with four handlers, each receiving a String; implementers supply all four.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IPurchaseGoodCartCallback extends ICallback {
    void onShopCarInfoSuc(String result);

    void onAddOrSubGoodSuc(String result);

    void onDelGoodSuc(String result);

    void onFavFocusGoodSuc(String result);
}
