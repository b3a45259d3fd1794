/*
 * Adds three hooks to ICallback, each receiving a String result.
 */
package com.daltetix.chadaoforandroid.callback;

public interface ISyncCallback extends ICallback {
    void onPageInfoSuc(String string);

    void onSyncSuc(String string);

    void onNotSyncSuc(String string);
}
