/*
 * Extends ICallback with two methods, each receiving a String.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IMarketStateCallback extends ICallback{

    void onMarketInfoSuc(String response);

    void onSaveInfoSuc(String response);
}
