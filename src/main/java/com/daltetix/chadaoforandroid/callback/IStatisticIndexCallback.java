/*
 * Extends ICallback with a single handler passed a String result.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IStatisticIndexCallback extends ICallback {

    void onStatisticInfoSuc(String result);
}
