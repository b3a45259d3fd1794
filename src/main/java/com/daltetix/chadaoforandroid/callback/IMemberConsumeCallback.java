/*
 * Extends ICallback with one handler receiving a String result.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IMemberConsumeCallback extends ICallback {
    void onMemConsumeDetailSuc(String result);
}
