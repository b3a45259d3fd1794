/*
 * Extends ICallback with one handler that receives a String result.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IStockAllotCallback extends ICallback {
    void onAllotInfoSuc(String result);

}
