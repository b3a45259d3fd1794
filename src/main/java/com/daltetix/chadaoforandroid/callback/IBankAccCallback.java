/*
 * Extends ICallback with one method receiving a String response.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IBankAccCallback extends ICallback {

    void onPostBankInfoSuc(String response);
}
