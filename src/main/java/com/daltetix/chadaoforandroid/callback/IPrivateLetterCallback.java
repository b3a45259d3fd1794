/*
 * Extends ICallback with two handlers, each given a String result.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IPrivateLetterCallback extends ICallback {
    void onLetterInfoSuc(String result);

    void onSendMsgInfoSuc(String result);
}
