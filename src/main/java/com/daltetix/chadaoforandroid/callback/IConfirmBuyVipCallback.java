/*
 * Adds two String-taking callbacks to ICallback's lifecycle methods.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IConfirmBuyVipCallback extends ICallback {

    void onVipInfoSuc(String response);

    void onPayInfoSuc(String response);
}
