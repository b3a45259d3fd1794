/*
 * Extends ICallback with three handlers, each given a String result.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IPwdVerifyCallback extends ICallback {

    void onPhoneSuc(String result);

    void onGetVerifyCodeSuc(String result);

    void onCheckVerifySuc(String result);
}
