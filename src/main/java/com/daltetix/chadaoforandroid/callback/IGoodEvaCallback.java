/*
 * ICallback plus a single String-taking success method.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IGoodEvaCallback extends ICallback {
    void onGoodEvaSuc(String response);
}
