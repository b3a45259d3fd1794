/*
 * ICallback plus one generic success method taking a String.
 */
package com.daltetix.chadaoforandroid.callback;

public interface ICityCallback extends ICallback {

    void onSuccess(String response);
}
