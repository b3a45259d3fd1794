/*
 * ICallback plus one generic success method accepting a String.
 */
package com.daltetix.chadaoforandroid.callback;

public interface ICreateCompanyCallback extends ICallback {

    void onSuccess(String response);
}
