/*
 * Adds two hooks to ICallback, and each receives a String.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IStoreContrastCallback extends ICallback {
    void onStoreContrastSuc(String data);

    void onTimesSuc(String data);
}
