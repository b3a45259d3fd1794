/*
 * Extends ICallback with two handlers, each receiving a String result.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IRegisterCallback extends ICallback {

    void onSuccessGetVerify(String resultString);

    void onSuccessRegister(String resultString);
}
