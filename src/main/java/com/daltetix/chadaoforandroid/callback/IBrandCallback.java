/*
 * Adds one String-taking method to ICallback's members.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IBrandCallback extends ICallback {

    void onBrandSuc(String response);
}
