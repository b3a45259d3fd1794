/*
 * Extends ICallback with two handlers, each passed a String result.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IMemberIntegralCallback extends ICallback {

    void onMemIntegralSuc(String result);

    void onSaveInfoSuc(String result);
}
