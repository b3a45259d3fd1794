/*
 * ICallback plus a single method receiving a String.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IGoodAnalyseManCallback extends ICallback {

    void onGoodAnalyseManSuc(String response);
}
