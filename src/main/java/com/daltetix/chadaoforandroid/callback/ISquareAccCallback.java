/*
 * Builds on IRecOrderInfoCallback's two handlers, adding two more String-result handlers.
 */
package com.daltetix.chadaoforandroid.callback;

public interface ISquareAccCallback extends IRecOrderInfoCallback {

    void onOrderPaySuc(String result);

    void onLoopPayResultSuc(String result);
}
