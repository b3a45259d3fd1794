/*
 * Three String-taking callbacks added to ICallback's lifecycle and error methods.
 */
package com.daltetix.chadaoforandroid.callback;

public interface ICancelFirmCallback extends ICallback {
    void onDismissFirmSuc(String response);

    void onVerifySuc(String response);

    void onPhoneSuc(String response);
}
