/*
 * ICallback plus one method accepting a String response.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IMeCircleCallback extends ICallback {
    void onMineCircleInfoSuc(String response);
}
