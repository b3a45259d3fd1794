/*
 * Extends ICallback with one generic handler that receives a String result.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IOrderReturnCallback extends ICallback {
    void onResult(String result);
}
