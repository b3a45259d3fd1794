/*
 * Adds one String-taking callback to ICallback's members.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IMemLabelManCallback extends ICallback {

    void onLabelSuccess(String response);

}
