/*
 * ICallback plus one method accepting a String response.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IIntegralConvertCallback extends ICallback {
    void onConvertSuc(String response);
}
