/*
 * Adds two String-taking callbacks to the ICallback contract.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IGoodDetailCallback extends ICallback {
    void onGoodInfoSuc(String response);

    void onCollectSuc(String response);
}
