/*
 * Extends ICallback with one handler that receives a String result.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IPartPersonCallback extends ICallback {
    void onResultSuc(String result);
}
