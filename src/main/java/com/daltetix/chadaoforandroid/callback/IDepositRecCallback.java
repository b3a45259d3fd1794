/*
 * ICallback plus a single String-taking success method.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IDepositRecCallback extends ICallback {
    void onDepositSuc(String response);
}
