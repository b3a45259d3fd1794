/*
 * Adds one String-taking callback to ICallback's members.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IGoodAnalyseSearchCallback extends ICallback {
    void onGoodGroupsSuc(String response);
}
