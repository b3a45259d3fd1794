/*
 * Extends ICallback with a single method taking a String.
 */
package com.daltetix.chadaoforandroid.callback;

public interface ICheckDetailCallback extends ICallback {

    void onRecDetailSuc(String response);
}
