/*
 * Adds three String-taking callbacks to ICallback's lifecycle methods.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IEditFirmGoodCallback extends ICallback {

    void onGroupsSuc(String response);

    void onGoodInfoSuc(String response);

    void onSaveGoodInfoSuc(String response);
}
