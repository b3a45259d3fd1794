/*
 * Extends ICallback with one handler that receives a String result.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IShopSearchCallback extends ICallback {
    void onCompanySuc(String result);
}
