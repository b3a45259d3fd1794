/*
 * Extends ICallback with a single String-taking method.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IConvertGoodCallback extends ICallback {

    void onGoodSuc(String response);
}
