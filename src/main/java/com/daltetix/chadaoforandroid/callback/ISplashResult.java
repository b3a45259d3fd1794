/*
 * Extends ICallback with one handler that receives a String result.
 */
package com.daltetix.chadaoforandroid.callback;

public interface ISplashResult extends ICallback {

    void onSuccess(String resultString);
}
