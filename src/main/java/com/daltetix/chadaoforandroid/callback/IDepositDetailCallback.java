/*
 * Extends ICallback with one method receiving a String.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IDepositDetailCallback extends ICallback {
    void onDepositInfoSuc(String response);
}
