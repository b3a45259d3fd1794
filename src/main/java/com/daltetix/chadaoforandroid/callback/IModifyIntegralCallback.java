/*
 * Extends ICallback with two handlers, each receiving a String result.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IModifyIntegralCallback extends ICallback {
    void onIntegralInfoSuc(String result);

    void onChangeIntegralNumSuc(String result);
}
