/*
 * ICallback plus one success method receiving a String.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IFastPerCallback extends ICallback {

    void onFastPerSuc(String response);
}
