/*
 * Three String-taking callbacks layered over ICallback's lifecycle and error methods.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IMemRecPayCallback extends ICallback {

    void onLoopPayResultSuc(String response);

    void onChangeStateSuc(String response);

    void onOrderPaySuc(String response);
}
