/*
 * Extends ICallback with a single String-taking success method.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IBuyVipIndexCallback extends ICallback {

    void onVipSuc(String response);
}
