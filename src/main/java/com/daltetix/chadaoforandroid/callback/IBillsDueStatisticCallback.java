/*
 * Builds on IStoresCallback, adding one method that takes a String.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IBillsDueStatisticCallback extends IStoresCallback {

    void onInfoSuc(String response);
}
