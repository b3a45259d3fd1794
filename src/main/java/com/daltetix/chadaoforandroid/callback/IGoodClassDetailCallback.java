/*
 * Extends ICallback with two methods, each receiving a String.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IGoodClassDetailCallback extends ICallback {
    void onGoodClassSuccess(String response);

    void onGoodSuccess(String response);
}
