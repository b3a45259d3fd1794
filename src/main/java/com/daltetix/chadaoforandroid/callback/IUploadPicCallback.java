/*
 * Adds one hook, handed a String, on top of ICallback.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IUploadPicCallback extends ICallback {
    void onUploadSuc(String result);
}
