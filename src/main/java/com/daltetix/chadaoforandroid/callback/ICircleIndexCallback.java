/*
 * Five String-taking callbacks extending ICallback; implementers define all five plus inherited
 * methods.
 */
package com.daltetix.chadaoforandroid.callback;

public interface ICircleIndexCallback extends ICallback {

    void onCircleInfoSuc(String response);

    void onHotCircleSuc(String response);

    void onPriseYesSuc(String response);

    void onPriseNoSuc(String response);

    void onShareNumSuc(String response);
}
