/*
 * Extends ICallback with six hooks; five take a String, while onUploadAllPicCompleteSuc takes no
 * argument.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IUploadGoodCallback extends ICallback {
    void onGoodGroupSuc(String jsonStr);

    void onGoodInfoSuc(String jsonStr);

    void onUploadPicSuc(String jsonStr);

    void onUploadAllPicCompleteSuc();

    void onSaveGoodSuc(String jsonStr);

    void onEditGoodInfoSuc(String jsonStr);
}
