/*
 * Adds one String-taking callback to ICallback's members.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IFinanceBankCardInfoCallback extends ICallback {
    void onBankInfoSuc(String response);
}
