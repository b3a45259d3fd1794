/*
 * Two String-taking methods added to the ICallback contract.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IBillIndexCallback extends ICallback {

    void onAddCartSuc(String response);

    void onBillInfoSuc(String response);
}
