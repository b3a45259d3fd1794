/*
 * Extends ICallback with one method receiving a String.
 */
package com.daltetix.chadaoforandroid.callback;

public interface ILookExpressCallback extends ICallback {

    void onExpressDetailSuc(String response);
}
