/*
 * Extends ICallback with two hooks that each take a String.
 */
package com.daltetix.chadaoforandroid.callback;

public interface ISystemPriceCallback extends ICallback {
    void onSysPriceSuc(String result);

    void onSavePriceInfoSuc(String result);
}
