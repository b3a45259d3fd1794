/*
 * Extends ICallback with three handlers, each receiving a String result.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IMsgManagerCallback extends ICallback {

    void onNoticeSuc(String result);

    void onSysMsgSuc(String result);

    void onSetReadSuc(String result);
}
