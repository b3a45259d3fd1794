/*
 * Adds one String-taking callback to the ICallback contract.
 */
package com.daltetix.chadaoforandroid.callback;

public interface ICreateLabelCallback extends ICallback {

    void onSaveLabelSuc(String response);
}
