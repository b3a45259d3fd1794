/*
 * Extends IGoodManCallback rather than ICallback, adding one hook taking a String.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IStoreGoodManCallback extends IGoodManCallback {
    void onGoodUpDownSuc(String string);
}
