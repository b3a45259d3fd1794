/*
 * Extends ICallback with two handlers, each passed a String result.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IPetCardMsgCallback extends ICallback {
    void onPetCardInfoSuc(String result);

    void onSavePetInfoSuc(String result);
}
