/*
 * Adds a single String-taking callback to the ICallback contract.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IMarketIndexCallback extends ICallback {

    void onMarketSuc(String response);
}
