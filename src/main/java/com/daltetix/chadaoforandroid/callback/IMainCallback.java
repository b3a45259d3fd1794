/*
 * ICallback plus one generic success method taking a String.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IMainCallback extends ICallback {

    void onSuccess(String response);
}
