/*
 * Four String-taking callbacks extending ICallback; implementers must define all four.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IEditFirmPerCallback extends ICallback {

    void onPersonInfoSuc(String response);

    void onStoresSuc(String response);

    void onEditSuc(String response);

    void onSavePerSuc(String response);
}
