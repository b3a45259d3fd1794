/*
 * Adds three String-taking callbacks to the ICallback contract.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IComGoodManCallback extends ICallback{

    void onGoodClassSuccess(String response);

    void onFirmGoodsSuccess(String response);

    void onDelGoodSuccess(String response);
}
