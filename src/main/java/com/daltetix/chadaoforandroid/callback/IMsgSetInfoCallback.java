/*
 * Extends ICallback with two handlers, each given a String result.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IMsgSetInfoCallback extends ICallback {
    void onMsgSetInfoSuc(String result);
    void onSaveMsgSetInfoSuc(String result);
}
