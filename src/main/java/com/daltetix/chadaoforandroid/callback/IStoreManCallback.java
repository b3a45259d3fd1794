/*
 * Extends ICallback with two hooks, each receiving a String result.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IStoreManCallback extends ICallback {
    void onStoresSuc(String ob);

    void onChangeStoreNameSuc(String ob);
}
