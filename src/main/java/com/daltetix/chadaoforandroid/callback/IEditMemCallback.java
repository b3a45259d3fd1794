/*
 * Five String-taking callbacks on top of ICallback; every implementer must supply each one plus
 * the inherited methods.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IEditMemCallback extends ICallback {

    void onMemDetailSuc(String response);

    void onStoreListSuc(String response);

    void onStoreWay(String response);

    void onEditSuc(String response);

    void onUploadPicSuc(String response);
}
