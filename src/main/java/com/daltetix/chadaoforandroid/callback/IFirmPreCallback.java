/*
 * Adds two String-taking callbacks to the ICallback contract.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IFirmPreCallback extends ICallback {

    void onFirmPerSuc(String response);

    void onDelSuc(String response);
}
