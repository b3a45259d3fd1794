/*
 * Four String-taking callbacks extending ICallback; implementers must define all four.
 */
package com.daltetix.chadaoforandroid.callback;

public interface ILeadInGoodsCallback extends ICallback {
    void onLeadInSuc(String response);

    void onBrandsSuc(String response);

    void onGoodTypesSuc(String response);

    void onGoodsSuc(String response);
}
