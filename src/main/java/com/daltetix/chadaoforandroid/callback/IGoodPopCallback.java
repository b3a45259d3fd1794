/*
 * Adds two String-taking callbacks to ICallback's lifecycle methods.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IGoodPopCallback extends ICallback {

    void onSuc(String response);

    void onGoodInfoSuc(String response);
}
