/*
 * Extends ICallback with two methods, each taking a String.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IIndividualAccCallback extends ICallback {

    void onIndividualAccInfoSuccess(String response);

    void onSetDeedsSuccess(String response);
}
