/*
 * Adds one String-result handler to what IChangeNumCallback already requires.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IRecGoodDetailCallback extends IChangeNumCallback {

    void onGoodInfoSuc(String result);
}
