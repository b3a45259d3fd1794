/*
 * Extends ICallback with three handlers; each one is passed a String result.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IOperateSysPriceCallback extends ICallback {

    void onGoodsClassSuc(String result);

    void onGoodsSuc(String result);

    void onSubmitPriceSuc(String result);
}
