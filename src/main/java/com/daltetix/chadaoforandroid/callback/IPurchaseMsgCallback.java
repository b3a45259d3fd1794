/*
 * Extends ICallback with a single handler taking a String result.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IPurchaseMsgCallback extends ICallback {

    void onMsgSuc(String result);
}
