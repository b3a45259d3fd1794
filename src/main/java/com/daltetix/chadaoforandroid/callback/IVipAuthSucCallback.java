/*
 * Extends ICallback with a single hook receiving a String.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IVipAuthSucCallback extends ICallback {
    void onVipAuthInfoSuc(String ob);
}
