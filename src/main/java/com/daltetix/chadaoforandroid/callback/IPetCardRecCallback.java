/*
 * Extends ICallback with two handlers, each receiving a String result.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IPetCardRecCallback extends ICallback {

    void onRecSuc(String result);

    void onReduceSuc(String result);
}
