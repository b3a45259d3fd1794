/*
 * ICallback plus one method accepting a String response.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IBillSearchResultCallback extends ICallback {

    void onRecGoodsSuc(String response);
}
