/*
 * Extends ICallback with one handler taking a String result.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IMineIndexCallback extends ICallback {
    void onMineInfoSuc(String result);
}
