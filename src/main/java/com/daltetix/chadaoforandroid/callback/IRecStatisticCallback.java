/*
 * Extends ICallback with one handler taking a String result.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IRecStatisticCallback extends ICallback {
    void onRecInfoSuccess(String result);
}
