/*
 * Extends ICallback with one handler that receives a String result.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IPurchaseOrderMsgCallback extends ICallback {
    void onMsgDetailSuc(String result);
}
