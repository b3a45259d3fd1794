/*
 * Two String-taking callbacks added to ICallback's lifecycle methods.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IFinancePayWaySetCallback extends ICallback {

    void onPayWayInfoSuc(String response);

    void onSetPayWaySuc(String response);
}
