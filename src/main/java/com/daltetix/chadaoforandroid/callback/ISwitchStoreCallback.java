/*
 * Extends ICallback with three hooks, each of which receives a String result.
 */
package com.daltetix.chadaoforandroid.callback;

public interface ISwitchStoreCallback extends ICallback {
    void storeListSuccess(String info);

    void switchStoreSuccess(String info);

    void saveDefaultStoreSuccess(String info);
}
