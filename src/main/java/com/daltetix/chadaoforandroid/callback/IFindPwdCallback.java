/*
 * Extends ICallback with two methods, each taking a String.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IFindPwdCallback extends ICallback {
    void onSuccessPhone(String  response);

    void onSuccessGetVerify(String response);
}
