/*
 * Adds one String-taking callback to the ICallback contract.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IDisPackChoiceGoodsCallback extends ICallback {
    void onGoodsSuc(String response);
}
