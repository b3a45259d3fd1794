/*
 * Extends ICallback with a single String-taking method.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IIntegralInfoCallback extends ICallback {

    void onIntegralInfoSuc(String response);
}
